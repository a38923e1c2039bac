// Stand-in for the mediation SDK's core AdInstanceLoader: the base of the waterfall fetchers; create hands on to the auction fetcher.
package com.valnezo

abstract class AdInstanceLoader(adTools: AdTools, private val adUnitData: AdUnitData) {
    abstract val waterfallController: AuctionListener


    abstract fun startFetch(adInstanceFactory: AdInstanceFactory2, waterfallFetcherListener: LoadCallback)

    /** One instance per waterfall item, paired with the payloads in order. */
    protected fun loadInstances(
        waterfall: List<AdItem>,
        adInstancePayloads: Map<String, AdInstancePayload>,
        auctionResult: AuctionResult,
        adInstanceFactory: AdInstanceFactory2
    ): WaterfallInstances {
        val payloads = adInstancePayloads.values.toList()
        return WaterfallInstances(waterfall.indices.filter { it < payloads.size }.map { index ->
            val payload = payloads[index]
            adInstanceFactory.create(AdData2(payload.providerSettings, payload.adFormat, adUnitData, index), payload)
        })
    }

    companion object {
        @JvmStatic fun create(adTools: AdTools, adUnitData: AdUnitData): AdInstanceLoader =
            AuctionWaterfallFetcher(adTools, adUnitData)
    }
}
