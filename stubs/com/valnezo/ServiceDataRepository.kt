// Stand-in for the mediation SDK's core store of per-placement show counts and capping windows.
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

open class ServiceDataRepository {
    private val showCounts = ConcurrentHashMap<String, Int>()
    private val thresholds = ConcurrentHashMap<String, Long>()

    open fun saveThresholdTime(time: Long, identifier: String) {
        thresholds[identifier] = time
    }

    open fun saveShowCount(count: Int, identifier: String) {
        showCounts[identifier] = count
    }

    open fun loadShowCount(identifier: String): Int = showCounts[identifier] ?: 0

    open fun loadThresholdTime(identifier: String): Long? = thresholds[identifier]
}
