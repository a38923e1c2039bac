package com.valnezo

import com.unity3d.ironsourceads.banner.BannerAdView

/**
 * Builds the banner view for one instance inside the given container, with auction data reported
 * through the given reporter.
 */
interface BannerViewFactory {
    fun createBannerView(
        adInstance: AdInstance2,
        adContainer: AdContainer2,
        auctionDataReporter: AuctionReporter
    ): BannerAdView
}
