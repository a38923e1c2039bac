/*
 * Looks up instance info by id in a JSON object.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.demandOnly.InstanceInfo
import org.json.JSONObject

interface InstanceLookup {
    fun getInstance(instanceId: String): InstanceInfo

    class JsonInstanceLookup(private val instances: JSONObject? = JSONObject()) : InstanceLookup {
        /**
         * Returns Absent only when instances is null or the id has no nested object. Otherwise it
         * returns Present with org.json's optString result, which is empty text when the key is
         * missing.
         */
        override fun getInstance(instanceId: String): InstanceInfo {
            (instances?.optJSONObject(instanceId)
                ?.optString(decrypt_string.decrypt(intArrayOf(23771, 171, 183, 174, 182, 185, 174, 168))))?.let { adapterName ->
                return InstanceInfo.Present(adapterName)
            }
            return InstanceInfo.Absent()
        }
    }
}
