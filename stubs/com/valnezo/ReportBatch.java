// Stand-in for the mediation SDK's core ReportBatch.
package com.valnezo;

public class ReportBatch {
}
