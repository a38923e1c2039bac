// Stand-in for the mediation SDK's core AnalyticsEvent.
package com.valnezo;

public class AnalyticsEvent {
}
