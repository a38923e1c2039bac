// Stand-in for the mediation SDK's core BannerAdViewParams.
package com.valnezo


open class BannerAdViewParams(val adInstance: AdInstance2, val adContainer: AdContainer2, val auctionDataReporter: AuctionReporter, val analytics: AdEvent2) {
}
