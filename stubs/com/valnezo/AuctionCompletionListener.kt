// Stand-in for the mediation SDK's core AuctionCompletionListener.
package com.valnezo

import org.json.JSONObject


interface AuctionCompletionListener {
    fun onAuctionError(p0: Int, p1: String, p2: Int, p3: String, p4: Long): Unit {}
    fun onAuctionSuccess(p0: List<AdItem>, p1: Any?, p2: String, p3: AdItem?, p4: JSONObject?, p5: JSONObject?, p6: Int, p7: Long, p8: Int, p9: String?): Unit {}
    fun onAuctionFailed(p0: Any?, p1: String): Unit {}
}
