// Stand-in for the mediation SDK's core AuctionCompletionListener.
package com.valnezo



interface AuctionCompletionListener : AuctionCallback {
    // The auction manager reports an auction with nothing to run this way; the waterfall fetcher hears it as onError.
    fun onAuctionFailed(errorCode: Any?, errorMessage: String): Unit = onError(errorCode as Int, errorMessage)
}
