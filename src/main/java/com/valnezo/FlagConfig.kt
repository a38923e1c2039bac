/*
 * Reads one boolean flag from a JSON object under a decrypted key. A null object, a missing key or
 * a non-boolean value gives DEFAULT_FLAG, which is false.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class FlagConfig(flagData: JSONObject?) : FlagSource {
    private val payload: JSONObject = flagData ?: JSONObject()

    override fun isEnabled() = payload.optBoolean(decrypt_string.decrypt(intArrayOf(5958, 37, 42, 47, 37, 45, 5, 46, 35, 37, 45)), Defaults.DEFAULT_FLAG)

    object Defaults {
        const val DEFAULT_FLAG = false
    }
}
