/*
 * Receives ad lifecycle callbacks from load to close: load failure, readiness, show failure with
 * an optional error, reload, click, open, close and ad info changes, all but load failure carrying
 * LevelPlayAdInfo.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayAdListener {
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdReady(adInfo: LevelPlayAdInfo)
    fun onAdShowFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError?)
    fun onAdReloaded(adInfo: LevelPlayAdInfo, isReload: Boolean)

    fun onAdClicked(adInfo: LevelPlayAdInfo)
    fun onAdOpened(adInfo: LevelPlayAdInfo)
    fun onAdClosed(adInfo: LevelPlayAdInfo)
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo)
}
