// Stand-in for the mediation SDK's core AdInstanceLoader: the base of the waterfall fetchers; create hands on to the auction fetcher.
package com.valnezo

abstract class AdInstanceLoader(adTools: AdTools, adUnitData: AdUnitData) {
    abstract val waterfallController: AuctionListener

    fun getWaterfallController(): AuctionListener = waterfallController

    abstract fun startFetch(adInstanceFactory: AdInstanceFactory2, waterfallFetcherListener: LoadCallback)

    companion object {
        @JvmStatic fun create(adTools: AdTools, adUnitData: AdUnitData): AdInstanceLoader =
            AuctionWaterfallFetcher(adTools, adUnitData)
    }
}
