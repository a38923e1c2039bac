// Stand-in for the mediation SDK's core ad unit impression tracker: counts the impressions of each ad unit.
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

open class AdUnitImpressions {
    private val counts = ConcurrentHashMap<String, Int>()

    open fun record(adUnitId: String) {
        counts.merge(adUnitId, 1, Int::plus)
    }

    open fun count(adUnitId: String): Int = counts[adUnitId] ?: 0

    companion object {
        @JvmField val SHARED = AdUnitImpressions()
    }
}
