/*
 * Reads up to three optional settings from a JSON object once, at construction, and keeps each as
 * null when its key is missing.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

/**
 * Feature values read from a [JSONObject].
 */
class Features(features: JSONObject) {
    val flag: Boolean?
    val limit: Int?
    val format: AdFormat2?

    init {
        val _enabled = decrypt_string.decrypt(intArrayOf(1526, 147, 152, 151, 148, 154, 147, 146))
        // The has check means an absent key gives null, not an exception; a present key of the
        // wrong type still makes getBoolean throw.
        flag = if (features.has(_enabled)) features.getBoolean(_enabled) else null
        val _usageLimit = decrypt_string.decrypt(intArrayOf(50196, 121, 117, 108, 93, 121, 100, 102, 113, 103, 103, 125, 123, 122, 103))
        limit = if (features.has(_usageLimit)) features.getInt(_usageLimit) else null
        val _adType = decrypt_string.decrypt(intArrayOf(40477, 104, 115, 116, 105))
        // optString turns the present value into text before AdFormat2.fromString parses it.
        format = if (features.has(_adType)) AdFormat2.fromString(features.optString(_adType)) else null
    }
}
