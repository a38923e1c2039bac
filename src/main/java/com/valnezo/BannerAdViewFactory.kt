/*
 * Builds each BannerAdView from the instance, container and reporter of that call, plus the
 * analytics object fixed at construction.
 */
package com.valnezo

import com.unity3d.ironsourceads.banner.BannerAdView
import java.util.concurrent.Executor

class BannerAdViewFactory(
    private val analytics: AdEvent2,
    private val callbackExecutor: Executor
) : BannerViewFactory {
    override fun createBannerView(
        adInstance: AdInstance2,
        adContainer: AdContainer2,
        auctionDataReporter: AuctionReporter
    ): BannerAdView {
        val params = BannerAdViewParams(adInstance, adContainer, auctionDataReporter, analytics)
        return BannerAdView(params)
    }
}
