// Stand-in for the mediation SDK's core UrlAuctionResponse: an auction message carrying a measurement url.
package com.valnezo

import android.graphics.Point

sealed class UrlAuctionResponse(
    val url: String,
    successCallback: String,
    failCallback: String,
    productType: PlacementMode,
    demandSourceName: String
) : AuctionResponse2(successCallback, failCallback, productType, demandSourceName) {
    class SimpleAuctionResult(
        url: String,
        successCallback: String,
        failCallback: String,
        productType: PlacementMode,
        demandSourceName: String
    ) : UrlAuctionResponse(url, successCallback, failCallback, productType, demandSourceName)

    class PositionedAuctionResult(
        url: String,
        successCallback: String,
        failCallback: String,
        productType: PlacementMode,
        demandSourceName: String,
        val action: Int,
        val position: Point,
        val metaState: Int
    ) : UrlAuctionResponse(url, successCallback, failCallback, productType, demandSourceName)
}
