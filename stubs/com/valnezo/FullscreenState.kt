// Stand-in for the mediation SDK's core FullscreenState: the state the progressive fullscreen strategy routes its ad unit's events to.
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.mediationsdk.logger.IronSourceError


interface FullscreenState {
    fun onActivity(p0: Activity): Unit {}
    fun onLoaded(p0: AdUnit2): Unit {}
    fun onShowFailed(p0: AdUnit2, p1: IronSourceError): Unit {}
    fun onLoadedWithInfo(p0: AdUnit2, p1: LevelPlayAdInfo): Unit {}
    fun onShown(p0: AdUnit2): Unit {}
    fun onLoadFailed(p0: AdUnit2, p1: IronSourceError): Unit {}
    fun onAdInfoChanged(p0: AdUnit2, p1: LevelPlayAdInfo): Unit {}
    fun loadAd(): Unit {}
}
