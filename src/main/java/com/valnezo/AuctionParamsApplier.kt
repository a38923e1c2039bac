/*
 * Fills an auction request with the ad unit id and the ad format name from AdBase and marks the
 * request enabled. The class is open, so subclasses can override onRequest.
 */
package com.valnezo

import com.valnezo.mediationsdk.AuctionRequestParams

open class AuctionParamsApplier(private val adProperties: AdBase) : AuctionParamsConfigurator {
    override fun onRequest(auctionParams: AuctionRequestParams) {
        val adUnitId = adProperties.adUnitId
        auctionParams.setAdUnitId(adUnitId)
        val adFormatName = adProperties.adFormat.toString()
        auctionParams.setAdFormat(adFormatName)
        auctionParams.setEnabled(true)
    }
}
