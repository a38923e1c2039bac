// Stand-in for the mediation SDK's core per-format holder of waterfall trackers.
package com.valnezo

class WaterfallTrackerProvider {
    private val trackers = HashMap<String, WaterfallTracker>()

    @Synchronized
    fun obtainTracker(adUnitId: String, sessionId: String, providerId: String): WaterfallTracker =
        trackers.getOrPut("$adUnitId/$sessionId/$providerId") { WaterfallTracker(emptyList(), 0) }
}
