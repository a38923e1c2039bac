package com.valnezo

import com.unity3d.ironsourceads.rewarded.RewardedAdRequest
import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Reports a rewarded ad load failure to analytics and to the load task listener.
 */
class RewardedLoadTask(
    private val adRequest: RewardedAdRequest,
    private val adLoadTaskListener: RewardedAdLoader,
    private val analytics: AdEvent2,
    val error: IronSourceError,
) : Startable {
    /**
     * The tracker is unregistered and the error reported to analytics before the listener hears of
     * the failure. Keep this order if the steps change.
     */
    override fun start() {
        val tracker: AdRequestTracker = AdRequestTracker(analytics, adRequest.adId.toString(), adRequest.providerName)

        tracker.unregister()
        tracker.reportError(error)

        adLoadTaskListener.onAdLoadFailed(error)
    }
}
