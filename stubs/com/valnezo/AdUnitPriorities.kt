// Stand-in for the mediation SDK's core per-format priorities (0 unless one was set).
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import java.util.concurrent.ConcurrentHashMap

open class AdUnitPriorities {
    private val priorities = ConcurrentHashMap<IronSource.AD_UNIT, Int>()

    fun setPriority(adUnit: IronSource.AD_UNIT, priority: Int) {
        priorities[adUnit] = priority
    }

    fun getPriority(adUnit: IronSource.AD_UNIT): Int = priorities[adUnit] ?: 0
}
