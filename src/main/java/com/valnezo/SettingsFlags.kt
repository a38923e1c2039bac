/*
 * Reads Boolean flags from an optional JSON object; a null object is replaced by an empty one, so
 * every lookup falls back to its default. optBoolean returns that default when a key is missing or
 * not convertible. isEnabled defaults to Defaults.DEFAULT_FLAG, which is false, while the other
 * two flags default to true.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class SettingsFlags(flagData: JSONObject?) : FlagSource {

    private val settings = flagData ?: JSONObject()

    override fun isEnabled(): Boolean {
        return settings.optBoolean(decrypt_string.decrypt(intArrayOf(2381, 40, 35, 44, 47, 33, 40, 41)), Defaults.DEFAULT_FLAG)
    }

    fun isPrimaryFlagEnabled(): Boolean {
        return settings.optBoolean(decrypt_string.decrypt(intArrayOf(55393, 2, 13, 14, 18, 4, 32, 2, 21, 8, 23, 8, 21, 24)), true)
    }

    fun isSecondaryFlagEnabled(): Boolean {
        return settings.optBoolean(decrypt_string.decrypt(intArrayOf(59684, 86, 65, 84, 75, 86, 80, 103, 75, 74, 80, 86, 75, 72, 72, 65, 86)), true)
    }

    object Defaults {
        const val DEFAULT_FLAG = false
        const val CURL_ERROR_KEY = "curlError"
    }
}
