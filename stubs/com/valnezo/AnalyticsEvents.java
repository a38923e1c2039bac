// Stand-in for the mediation SDK's core AnalyticsEvents.
package com.valnezo;

public class AnalyticsEvents {
}
