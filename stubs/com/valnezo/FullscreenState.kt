// Stand-in for the mediation SDK's core FullscreenState: the state the progressive fullscreen strategy routes its ad unit's events to.
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.mediationsdk.logger.IronSourceError


interface FullscreenState {
    fun onActivity(activity: Activity): Unit {}
    fun onLoaded(adUnit: AdUnit2): Unit {}
    fun onShowFailed(adUnit: AdUnit2, error: IronSourceError): Unit {}
    fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo): Unit {}
    fun onShown(adUnit: AdUnit2): Unit {}
    fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError): Unit {}
    fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo): Unit {}
    fun loadAd(): Unit {}
}
