// Stand-in for the mediation SDK's core BannerAdTask: a start reports the banner view loaded.
package com.valnezo

import com.unity3d.ironsourceads.AdSize
import com.unity3d.ironsourceads.banner.BannerAdRequest
import com.unity3d.ironsourceads.banner.BannerAdView

open class BannerAdTask(
    val adRequest: BannerAdRequest,
    val requestedSize: AdSize,
    val auctionRequestTask: AuctionTask,
    val providerConfig: AdInstanceConfig,
    val sdkNetworkAdapter: NetworkAdapter,
    val eventData: AdEvent2,
    val loadAdListener: AdLoadTaskListener,
    val bannerAdViewFactory: BannerViewFactory
) : Startable {
    override fun start() {
        loadAdListener.onAdLoadSuccess(BannerAdView(adRequest.instanceId))
    }
}
