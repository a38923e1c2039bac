// Stand-in for the mediation SDK's core RecordFormatter.
package com.valnezo;

public class RecordFormatter {
}
