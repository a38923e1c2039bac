// Stand-in for the mediation SDK's core session depth tracker.
package com.valnezo

import com.unity3d.mediation.LevelPlay
import java.util.concurrent.ConcurrentHashMap

open class InstallTrackerImpl : InstallTracker, InstallTracker.ReportFactory {
    private val depths = ConcurrentHashMap<LevelPlay.AdFormat, Int>()

    override fun getSessionDepth(adFormat: LevelPlay.AdFormat): Int = depths[adFormat] ?: 1

    override fun increaseSessionDepth(adFormat: LevelPlay.AdFormat) {
        depths[adFormat] = getSessionDepth(adFormat) + 1
    }
}
