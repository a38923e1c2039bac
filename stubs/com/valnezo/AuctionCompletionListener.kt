// Stand-in for the mediation SDK's core AuctionCompletionListener.
package com.valnezo



interface AuctionCompletionListener : AuctionCallback {
    // The auction manager reports an auction with nothing to run this way; the waterfall fetcher hears it as onError.
    fun onAuctionFailed(p0: Any?, p1: String): Unit = onError(p0 as Int, p1)
}
