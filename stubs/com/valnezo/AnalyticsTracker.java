// Stand-in for the mediation SDK's core AnalyticsTracker.
package com.valnezo;

public interface AnalyticsTracker {
}
