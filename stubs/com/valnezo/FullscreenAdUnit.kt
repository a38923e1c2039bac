// Stand-in for the mediation SDK's core FullscreenAdUnit.
package com.valnezo

import android.app.Activity


open class FullscreenAdUnit {
    open val adInfo: Boolean = false
    open fun loadAd(p0: FullscreenProgressiveAdUnit): Unit {}
    open fun show(p0: Activity, p1: FullscreenProgressiveAdUnit): Unit {}
}
