// Stand-in for the mediation SDK's core FullscreenState.
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.mediationsdk.logger.IronSourceError


open class FullscreenState {
    open fun onActivity(p0: Activity): Unit {}
    open fun onLoaded(p0: AdUnit2): Unit {}
    open fun onShowFailed(p0: AdUnit2, p1: IronSourceError): Unit {}
    open fun onLoadedWithInfo(p0: AdUnit2, p1: LevelPlayAdInfo): Unit {}
    open fun onShown(p0: AdUnit2): Unit {}
    open fun onLoadFailed(p0: AdUnit2, p1: IronSourceError): Unit {}
    open fun onAdInfoChanged(p0: AdUnit2, p1: LevelPlayAdInfo): Unit {}
    open fun loadAd(): Unit {}
}
