/*
 * Callbacks for one ad's lifecycle: load, show, open, click, reward, close and load or show
 * failures. Only onAdInfoChanged has a default no-op body, so implementers may omit it.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward

interface AdListener3 {
    fun onAdLoaded()
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdClicked()
    fun onAdOpened()
    fun onAdRewarded(reward: LevelPlayReward)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdShowed(adInfo: LevelPlayAdInfo)
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo): Unit = Unit
    fun onAdClosed()
    fun onAdShowFailed(error: IronSourceError)
}
