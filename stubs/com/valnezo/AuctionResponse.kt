// Stand-in for the mediation SDK's core AuctionResponse: the decoded response for one provider.
package com.valnezo

import org.json.JSONObject

open class AuctionResponse(val response: JSONObject, val providerName: String) {
    companion object {
        @JvmStatic fun lookupInstance(response: JSONObject, providerName: String): Result<AuctionResponse> =
            Result.success(AuctionResponse(response, providerName))
    }
}
