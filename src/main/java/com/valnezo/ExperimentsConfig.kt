/*
 * Reads typed values by key from an optional JSON object, returning null when absent or of another
 * type.
 */
package com.valnezo

import org.json.JSONObject

class ExperimentsConfig(private val experiments: JSONObject?) {

    fun getBoolean(key: String): Boolean? = experiments?.opt(key) as? Boolean

    fun getInteger(key: String): Int? = experiments?.opt(key) as? Int

    fun getString(key: String): String? = experiments?.opt(key) as? String

}
