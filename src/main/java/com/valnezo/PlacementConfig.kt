/*
 * Reads a placement array from a configuration JSON and turns each entry into a value keyed by its
 * placement name.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class PlacementConfig(
    configuration: JSONObject
) {
    /**
     * Read once at construction; optJSONArray yields null if the key is missing or is not an
     * array.
     */
    private val placements = configuration.optJSONArray(decrypt_string.decrypt(intArrayOf(47248, 224, 252, 241, 243, 245, 253, 245, 254, 228, 227)))

    fun <T> parsePlacements(parser: (JSONObject) -> T): Map<String, T> {
        val map = mutableMapOf<String, T>()
        
        // With no array the result is an empty map.
        if (placements != null) {
            for (i in 0 until placements.length()) {
                // getJSONObject throws JSONException if an element is not an object.
                val placement = placements.getJSONObject(i)
                val name = placement.optString(decrypt_string.decrypt(intArrayOf(31413, 197, 217, 212, 214, 208, 216, 208, 219, 193, 251, 212, 216, 208)))
                // On duplicate names the later placement overwrites the earlier one.
                map[name] = parser(placement)
            }
        }
        
        return map
    }
    
    companion object {
        const val PLACEMENTS_KEY = "placements"
        const val PLACEMENT_NAME_KEY = "placementName"
    }
}
