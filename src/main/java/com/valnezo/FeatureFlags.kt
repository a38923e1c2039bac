/*
 * Reads two optional flags from a JSON feature object at construction and fixes the ad format to
 * DEFAULT.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class FeatureFlags(features: JSONObject) {
    val booleanFeature: Boolean?
    val intFeature: Int?
    val adFormat: FeatureAdFormat

    init {
        val booleanKey = decrypt_string.decrypt(intArrayOf(64650, 239, 228, 235, 232, 230, 239, 238))
        // A missing key yields null, while a present value that is not a boolean makes getBoolean
        // throw JSONException.
        booleanFeature = if (features.has(booleanKey)) features.getBoolean(booleanKey) else null
        val intKey = decrypt_string.decrypt(intArrayOf(33598, 80, 75, 83, 113, 88, 109, 91, 93, 81, 80, 90, 77))
        intFeature = if (features.has(intKey)) features.getInt(intKey) else null
        adFormat = FeatureAdFormat.DEFAULT
    }
}
