// Stand-in for the mediation SDK's core CappingRecord.
package com.valnezo;

public class CappingRecord {
}
