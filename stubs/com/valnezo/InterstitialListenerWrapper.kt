// Stand-in for the mediation SDK's core InterstitialListenerWrapper.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import com.valnezo.mediationsdk.logger.IronSourceError


open class InterstitialListenerWrapper {
    companion object {
        // Forwards the events the publisher's listener has; those that carry the ad info there get
        // the last ad info seen (loaded, displayed or changed). A reward reaches a rewarded
        // listener only. The others do nothing.
        @JvmStatic fun wrap(listener: LevelPlayInterstitialAdListener): AdEventListener = object : AdEventListener {
            private var lastAdInfo: LevelPlayAdInfo? = null
            override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
                lastAdInfo = adInfo
                listener.onAdInfoChanged(adInfo)
            }
            override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
                lastAdInfo = adInfo
                listener.onAdLoaded(adInfo)
            }
            override fun onAdLoadFailed(error: LevelPlayAdError) = listener.onAdLoadFailed(error)
            override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
                lastAdInfo = adInfo
                listener.onAdDisplayed(adInfo)
            }
            override fun onAdLoaded() {}
            override fun onAdFailed(error: IronSourceError) {}
            override fun onAdShowFailed(error: LevelPlayAdError) = listener.onAdDisplayFailed(error, lastAdInfo)
            override fun onAdClicked() = listener.onAdClicked(lastAdInfo)
            override fun onAdOpened() {}
            override fun onAdClosed() = listener.onAdClosed(lastAdInfo)
            override fun onAdRewarded(reward: LevelPlayReward) {
                (listener as? LevelPlayRewardedAdListener)?.onAdRewarded(reward, lastAdInfo)
            }
        }
    }
}
