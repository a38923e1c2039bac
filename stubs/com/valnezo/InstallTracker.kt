// Stand-in for the mediation SDK's core session depth tracker (shows per ad format in this session).
package com.valnezo

import com.unity3d.mediation.LevelPlay

interface InstallTracker {
    interface ReportFactory {
        fun increaseSessionDepth(adFormat: LevelPlay.AdFormat)
    }

    fun getSessionDepth(adFormat: LevelPlay.AdFormat): Int
}
