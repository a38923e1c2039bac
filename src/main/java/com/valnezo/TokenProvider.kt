/*
 * Builds a token JSON object from a fixed set of keys. It reads the data through
 * AdUnitDataProvider, then rewrites one nested object through wrapTokenData.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string
import org.json.JSONException
import org.json.JSONObject

class TokenProvider {

    private val tokenKeys: Array<String> = TokenKeyConfig.getTokenKeys()

    private val tokenGenerator: AdUnitDataProvider = AdUnitDataProvider()

    @Throws(JSONException::class)
    private fun wrapTokenData(tokenData: JSONObject): JSONObject {
        val dataKey = decrypt_string.decrypt(intArrayOf(374, 27, 18))
        // If joinListValues returns null, the existing entry is left as is; otherwise it is
        // replaced in place, and the same object is returned.
        JsonUtils.joinListValues(tokenData.optJSONObject(dataKey))?.let {
            tokenData.put(dataKey, it)
        }
        return tokenData
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "Use the new method getToken(context: Context)")
    @Throws(JSONException::class)
    fun getToken(): JSONObject {
        return wrapTokenData(
            tokenGenerator.getAppDataForKeys(tokenKeys)
        )
    }

    @Throws(JSONException::class)
    fun getToken(context: Context): JSONObject {
        return wrapTokenData(
            tokenGenerator.getDataForKeys(context, tokenKeys)
        )
    }

}
