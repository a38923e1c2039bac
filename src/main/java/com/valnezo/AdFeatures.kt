/*
 * Reads one string entry of an ad's feature JSON once, when the object is built, and turns it into
 * an AdType2 value.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class AdFeatures(features: JSONObject) {

    /**
     * Only three recognized strings give Single, Load or Show. A missing key or any other string
     * leaves adType null.
     */
    val adType = when (features.optString(decrypt_string.decrypt(intArrayOf(61669, 145, 156, 149, 128)))) {
        decrypt_string.decrypt(intArrayOf(3011, 176, 170, 173, 164, 175, 166)) -> AdType2.Single
        decrypt_string.decrypt(intArrayOf(9224, 103, 102, 68, 103, 105, 108, 91, 125, 107, 107, 109, 123, 123)) -> AdType2.Load
        decrypt_string.decrypt(intArrayOf(31807, 80, 81, 108, 87, 80, 72, 108, 74, 92, 92, 90, 76, 76)) -> AdType2.Show
        else -> null
    }

    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_SINGLE = "single"
        const val EVENT_LOAD_SUCCESS = "onLoadSuccess"
        const val EVENT_SHOW_SUCCESS = "onShowSuccess"
    }
}
