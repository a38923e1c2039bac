// Stand-in for the mediation SDK's core AdMetricsReporter.
package com.valnezo;

public class AdMetricsReporter {
}
