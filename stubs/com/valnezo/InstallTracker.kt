// Stand-in for the mediation SDK's core InstallTracker.
package com.valnezo

import com.unity3d.mediation.LevelPlay


open class InstallTracker {
    open fun getSessionDepth(p0: LevelPlay.AdFormat): Int = 0
}
