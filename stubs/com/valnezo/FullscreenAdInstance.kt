// Stand-in for the mediation SDK's core FullscreenAdInstance: its network adapter shows the ad, and what the adapter
// reports goes to the ad unit (the reward only for a rewarded video).
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener


open class FullscreenAdInstance(val instanceContext: Any?, data: AdData2, payload: AdInstancePayload, val listener: FullscreenCallbacks) : AdInstance(data, payload) {
    open fun logDescription(): String? = null
    open fun show(activity: Activity) = show(activity as Any?)

    override fun show(presenter: Any?) {
        super.show(presenter)
        val events = object : AdapterAdInteractionListener {
            override fun onAdLoadSuccess() {}
            override fun onAdOpened() = listener.onAdOpened(this@FullscreenAdInstance)
            override fun onAdShowSuccess() = listener.onAdShown(this@FullscreenAdInstance)
            override fun onAdClosed() = listener.onAdClosed(this@FullscreenAdInstance)
        }
        payload?.adapter?.showAd(adData(), if (getAdUnit() != IronSource.AD_UNIT.REWARDED_VIDEO) events else
            object : AdapterAdRewardListener, AdapterAdInteractionListener by events {
                override fun onAdRewarded() = listener.onAdRewarded(this@FullscreenAdInstance, reward())
            })
    }

    // The reward the SDK holds for the shown placement or the ad unit; none configured gives an empty one.
    private fun reward(): LevelPlayReward {
        val adUnit = data?.adUnitData?.adProperties
        return SdkCore.getInstance().getAnalyticsTrackerFor().getReward(adUnit?.placement?.placementName, adUnit?.adUnitId ?: "")
            ?: LevelPlayReward("", 0)
    }
}
