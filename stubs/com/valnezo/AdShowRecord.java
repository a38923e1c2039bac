// Stand-in for the mediation SDK's core AdShowRecord.
package com.valnezo;

public class AdShowRecord {
}
