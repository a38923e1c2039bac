// Stand-in for the mediation SDK's core PerformanceTracker (per-instance performance of recent waterfalls).
package com.valnezo.mediationsdk

import com.valnezo.mediationsdk.model.NetworkSettings

abstract class PerformanceTracker(val providers: List<NetworkSettings>, val limit: Int) {
    abstract fun getInstancePerformance(instanceName: String): String
}
