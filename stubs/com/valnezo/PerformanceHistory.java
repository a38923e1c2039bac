// Stand-in for the mediation SDK's core PerformanceHistory.
package com.valnezo;

public class PerformanceHistory {
}
