// Stand-in for the mediation SDK's core ResponseDecoder: reads a Base64-encoded JSON auction response.
package com.valnezo

import android.util.Base64
import org.json.JSONObject

open class ResponseDecoder(val requestInfo: EncryptedPayload) {
    fun decode(): JSONObject =
        JSONObject(String(Base64.decode(requestInfo.encryptedAuctionResponse, Base64.DEFAULT), Charsets.UTF_8))
}
