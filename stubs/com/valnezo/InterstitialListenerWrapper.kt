// Stand-in for the mediation SDK's core InterstitialListenerWrapper.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.valnezo.mediationsdk.logger.IronSourceError


open class InterstitialListenerWrapper {
    companion object {
        // Forwards the events the publisher's listener has under the same name; the others do nothing.
        @JvmStatic fun wrap(p0: LevelPlayInterstitialAdListener): AdEventListener = object : AdEventListener {
            override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) = p0.onAdInfoChanged(adInfo)
            override fun onAdLoaded(adInfo: LevelPlayAdInfo) = p0.onAdLoaded(adInfo)
            override fun onAdLoadFailed(error: LevelPlayAdError) = p0.onAdLoadFailed(error)
            override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = p0.onAdDisplayed(adInfo)
            override fun onAdLoaded() {}
            override fun onAdFailed(error: IronSourceError) {}
            override fun onAdShowFailed(error: LevelPlayAdError) {}
            override fun onAdClicked() {}
            override fun onAdOpened() {}
            override fun onAdClosed() {}
            override fun onAdRewarded(reward: LevelPlayReward) {}
        }
    }
}
