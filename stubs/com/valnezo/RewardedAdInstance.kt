// Stand-in for the mediation SDK's core RewardedAdInstance: a start reports the rewarded ad loaded.
package com.valnezo

import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest

open class RewardedAdInstance(
    val adRequest: RewardedAdRequest,
    val adInstanceConfig: AdInstanceConfig,
    val adLoader: RewardedAdLoader,
    val auctionRequestTask: AuctionTask,
    val adapterManager: NetworkAdapter,
    val adEventData: AdEvent2,
    val adEventController: AdMetricsReporter
) : Startable {
    override fun start() {
        adLoader.onAdLoaded(RewardedAd(adRequest.instanceId))
    }
}
