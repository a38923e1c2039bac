/*
 * Reads an optional nested JSON object of ad units from a configuration object and turns each of
 * its entries into a value through a caller-supplied transform, keyed by entry name.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class AdUnitsConfig(configurations: JSONObject) {

    /**
     * Looked up once at construction; optJSONObject gives null when the key is absent or its value
     * is not an object.
     */
    private val adUnits: JSONObject? = configurations.optJSONObject(
        decrypt_string.decrypt(intArrayOf(65462, 215, 210, 227, 216, 223, 194, 197))
    )

    fun <T> mapAdUnits(transform: (JSONObject) -> T): Map<String, T> {
        return if (adUnits != null) {
            adUnits.keys().asSequence()
                .associateWith { formatKey ->
                    val format = adUnits.getJSONObject(formatKey)
                    transform(format)
                }
        } else {
            // With no ad-units object the transform is never called.
            emptyMap()
        }
    }

    companion object {
        const val AD_UNITS_KEY = "adUnits"
    }
}
