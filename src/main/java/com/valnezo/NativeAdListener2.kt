/*
 * Receives native ad load-failure, load, show and click events for an AdController. Only onClicked
 * may receive null ad info.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface NativeAdListener2 {
    fun onLoadFailed(nativeAd: AdController, error: LevelPlayAdError)
    fun onLoaded(nativeAd: AdController, adInfo: LevelPlayAdInfo)
    fun onShown(nativeAd: AdController, adInfo: LevelPlayAdInfo)
    fun onClicked(nativeAd: AdController, adInfo: LevelPlayAdInfo?)
}
