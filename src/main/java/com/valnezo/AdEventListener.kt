/*
 * Declares callbacks for ad lifecycle events: loading, load and show failures, display, clicks,
 * opening, closing, rewards and ad-info changes.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward

interface AdEventListener {
    /**
     * Only onAdInfoChanged has a default, a no-op. The others must be implemented.
     */
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
    /**
     * onAdLoaded is overloaded, with a no-argument form and one taking LevelPlayAdInfo, so an
     * implementer must override both.
     */
    fun onAdLoaded()
    fun onAdFailed(error: IronSourceError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdShowFailed(error: LevelPlayAdError)
    fun onAdClicked()
    fun onAdOpened()
    fun onAdClosed()
    fun onAdRewarded(reward: LevelPlayReward)
}
