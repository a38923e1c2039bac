// Stand-in for the mediation SDK's core AuctionCompletionListener.
package com.valnezo



interface AuctionCompletionListener : AuctionCallback {
    fun onAuctionFailed(p0: Any?, p1: String): Unit {}
}
