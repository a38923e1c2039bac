/*
 * Adapts AdResultCallback to an AuctionCompletionListener so the auction handler can report back
 * without knowing the listener. Errors pass through unchanged. On success the results are
 * forwarded with the adapter wrappers, which are read from the held auction at the moment the
 * callback fires.
 */
package com.valnezo

import org.json.JSONObject

/**
 * Forwards auction results to the completion listener, adding the auction's
 * adapter wrappers on success.
 */
class AuctionCallbackAdapter(
    @JvmField val listener: AuctionCompletionListener,
    @JvmField val auction: Auction
) : AdResultCallback {

    override fun onError(errorCode: Int, errorMessage: String, auctionTrial: Int, auctionFallback: String, elapsedTime: Long) {
        listener.onAuctionError(errorCode, errorMessage, auctionTrial, auctionFallback, elapsedTime)
    }

    override fun onSuccess(
        newWaterfall: List<AdItem>, auctionId: String, genericNotifications: AdItem?, genericParams: JSONObject?,
        configurations: JSONObject?, auctionTrial: Int, elapsedTime: Long, troubleshootErrorCode: Int, troubleshootErrorMessage: String?
    ) {
        listener.onAuctionSuccess(
            newWaterfall, auction.adapterWrappers, auctionId,
            genericNotifications, genericParams, configurations, auctionTrial, elapsedTime, troubleshootErrorCode, troubleshootErrorMessage
        )
    }
}
