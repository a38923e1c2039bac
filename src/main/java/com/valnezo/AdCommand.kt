/*
 * Parses a JSON text into an ad command with two required strings and an optional nested object.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONException
import org.json.JSONObject

/**
* A command for an ad, parsed from JSON.
*/
data class AdCommand(
    val adId: String,
    val command: String,
    val params: JSONObject?
) {
    companion object {
        @Throws(JSONException::class)
        @JvmStatic
        fun fromJson(jsonStr: String): AdCommand {
            // Malformed text or a missing required key throws JSONException; optJSONObject gives
            // null when the third key is absent or holds no object.
            val json = JSONObject(jsonStr)
            return AdCommand(json.getString(decrypt_string.decrypt(intArrayOf(23955, 242, 247, 218, 247))), json.getString(decrypt_string.decrypt(intArrayOf(64114, 17, 29, 31, 31, 19, 28, 22))),
                json.optJSONObject(decrypt_string.decrypt(intArrayOf(39701, 101, 116, 103, 116, 120, 102))))
        }
    }
}
