/*
 * Callback contract for receiving the parameters of an auction request.
 */
package com.valnezo

import com.valnezo.mediationsdk.AuctionRequestParams

interface AuctionRequestListener {
    fun onRequest(auctionRequestParams: AuctionRequestParams)
}
