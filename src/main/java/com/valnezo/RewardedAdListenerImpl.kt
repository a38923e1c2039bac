/*
 * Forwards each LevelPlay rewarded-ad callback to the RewardedVideoWrapper singleton. Before
 * passing them on, it converts LevelPlay ad info and errors through the ErrorConverter extension
 * functions. Click and reward events are also wrapped in a Placement built from the ad's placement
 * name. The class keeps no state of its own, so each callback is handled independently of the
 * others.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.ErrorConverter.toAdInfo
import com.valnezo.ErrorConverter.toIronSourceError
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

class RewardedAdListenerImpl : LevelPlayRewardedAdListener {
    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        // Click events carry no reward data here, so the placement gets id 0, amount 0 and a fixed
        // decrypted reward name.
        RewardedVideoWrapper.getInstance().onAdClicked2(
            Placement(
                0,
                adInfo.placementName,
                false,
                decrypt_string.decrypt(
                    intArrayOf(
                        53443
                    )
                ),
                0,
                null
            ), adInfo.toAdInfo()
        )
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        RewardedVideoWrapper.getInstance().onAdClosed2(adInfo.toAdInfo())
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        RewardedVideoWrapper.getInstance()
            .onAdShowFailed2(error.toIronSourceError(), adInfo.toAdInfo())
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        RewardedVideoWrapper.getInstance().onAdOpened2(adInfo.toAdInfo())
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        RewardedVideoWrapper.getInstance().onAdLoadFailed2(error.toIronSourceError())
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        RewardedVideoWrapper.getInstance().onAdReady2(adInfo.toAdInfo())
    }

    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        // Unlike the click path, the reward name and amount come from the LevelPlayReward, so the
        // wrapper receives the granted reward together with the placement name.
        RewardedVideoWrapper.getInstance().onAdRewarded2(
            Placement(
                0,
                adInfo.placementName,
                false,
                reward.name,
                reward.amount,
                null
            ), adInfo.toAdInfo()
        )
    }
}
