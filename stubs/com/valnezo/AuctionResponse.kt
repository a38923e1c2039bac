// Stand-in for the mediation SDK's core AuctionResponse.
package com.valnezo


open class AuctionResponse {
    companion object {
        @JvmStatic fun lookupInstance(p0: Any?, p1: Any?): Unit {}
    }
}
