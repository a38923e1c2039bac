// Stand-in for the mediation SDK's core AuctionRequestFetcher.
package com.valnezo


open class AuctionRequestFetcher(val adTools2: AdTools, val adUnitData2: AdUnitData) {
    open fun fetch(
        waterfallFetcherListener: LoadCallback,
        auctionTrial: Int,
        auctionFallback: String,
        auctionFallbackReason: String,
        adInstanceFactory: AdInstanceFactory2
    ) {
        waterfallFetcherListener.onSuccess(WaterfallInstances(emptyList()))
    }
}
