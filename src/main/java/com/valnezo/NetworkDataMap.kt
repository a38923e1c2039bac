/*
 * Holds per-network JSON settings keyed by network key and pushes the matching entries into
 * adapters or adapter wrappers. Entries accumulate through mergeNetworkData, which deep-merges new
 * data into an existing key. applyNetworkData and applyNetworkDataToWrapper filter keys with
 * NetworkDataMatcher and set one NetworkData per match. Equality, hashing and toString depend only
 * on the backing ConcurrentHashMap.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.AbstractAdapter
import com.valnezo.mediationsdk.NetworkData
import com.valnezo.mediationsdk.NetworkDataMatcher
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterNetworkDataInterface
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.utils.IronSourceUtils
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

data class NetworkDataMap(
    private val networkDataMap: ConcurrentHashMap<String, JSONObject> = ConcurrentHashMap()
) {

    /**
     * Returns a new instance around the given map itself, not a copy, so later changes to that map
     * show through.
     */
    fun withNetworkDataMap(networkDataMap: ConcurrentHashMap<String, JSONObject>): NetworkDataMap {
        return NetworkDataMap(networkDataMap)
    }

    /**
     * Every key that NetworkDataMatcher accepts for this adapter produces one setNetworkData call;
     * no match means no calls.
     */
    fun applyNetworkData(adapter: AbstractAdapter) {
        networkDataMap
            .filterKeys { key -> NetworkDataMatcher.matches(key, adapter) }
            .forEach { (key, data) -> adapter.setNetworkData(NetworkData(key, data)) }
    }

    /**
     * Each matching entry is set on the wrapper's adapterBaseInterface, which is cast to
     * AdapterNetworkDataInterface.
     */
    fun applyNetworkDataToWrapper(adapterWrapper: AdapterBaseWrapper?) {
        networkDataMap
            .filterKeys { key -> NetworkDataMatcher.matches(key, adapterWrapper) }
            .forEach { (key, data) ->
                (adapterWrapper?.adapterBaseInterface as AdapterNetworkDataInterface)
                    .setNetworkData(NetworkData(key, data))
            }
    }

    fun mergeNetworkData(networkData: NetworkData) {
        // A new key stores the incoming JSON as is; an existing key is deep-merged, with a missing
        // value treated as an empty JSONObject.
        if (!networkDataMap.containsKey(networkData.networkKey())) {
            networkDataMap[networkData.networkKey()] = networkData.allData()
        } else {
            try {
                val mergedData = IronSourceUtils.deepMergeJSONObjects(networkDataMap[networkData.networkKey()] ?: JSONObject(), networkData.allData())
                networkDataMap[networkData.networkKey()] = mergedData
            } catch (e: Exception) {
                IronLog.INTERNAL.error(
                    StringBuilder(decrypt_string.decrypt(intArrayOf(1742, 171, 188, 188, 161, 188, 238, 185, 166, 167, 162, 171, 238, 163, 171, 188, 169, 167, 160, 169, 238, 160, 171, 186, 185, 161, 188, 165, 238, 170, 175, 186, 175, 244, 238))).append(e.message)
                        .toString()
                )
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NetworkDataMap) return false

        if (this.networkDataMap != other.networkDataMap) {
            return false
        }

        return true
    }

    /**
     * Consistent with equals, which compares only the map.
     */
    override fun hashCode(): Int {
        return networkDataMap.hashCode()
    }

    /**
     * Decrypted prefix, then the map's contents, then a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(3680, 46, 5, 20, 23, 15, 18, 11, 36, 1, 20, 1, 51, 20, 15, 18, 5, 72, 14, 5, 20, 23, 15, 18, 11, 36, 1, 20, 1, 45, 1, 16, 93))).append(networkDataMap).append(')')
            .toString()
    }

}
