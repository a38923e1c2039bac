/*
 * Turns one ad instance's data into an event parameter map. The map holds the adapter and network
 * SDK versions, instance id, name, type id and index. A resolved payload value and the custom
 * network name are added only when non-empty. The version lookups share one try block: a failure
 * there is reported and logged, one or both version entries are left out, and the rest of the map
 * is still built.
 */
package com.valnezo

import android.text.TextUtils

import com.common.decrypt_string
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.logger.IronLog

class InstanceDataCollector(
    private val adTools: AdTools,
    private val instanceData: AdData2,
    private val adapter: BaseAdAdapter<*, *>?
) : AdDataProvider {

    override fun toParams(event: AdEvent): Map<String, Any?> {
        val params = HashMap<String, Any?>()

        try {
            // Default value, kept when no adapter is given.
            var adapterVersion: String = decrypt_string.decrypt(intArrayOf(31476))

            adapter?.let {
                // !! throws when the adapter has no network adapter; the catch then leaves both
                // version entries out.
                adapterVersion = it.getNetworkAdapter()!!.getAdapterVersion()
            }

            params[decrypt_string.decrypt(intArrayOf(9588, 4, 6, 27, 2, 29, 16, 17, 6, 53, 16, 21, 4, 0, 17, 6, 34, 17, 6, 7, 29, 27, 26))] = adapterVersion

            var networkSDKVersion: String? = decrypt_string.decrypt(intArrayOf(31476))

            adapter?.let {
                networkSDKVersion = it.getNetworkAdapter()!!.getNetworkSDKVersion()

            }
            // !! throws when the SDK version is null, so only the adapter version entry remains.
            params[decrypt_string.decrypt(intArrayOf(1663, 15, 13, 16, 9, 22, 27, 26, 13, 44, 59, 52, 41, 26, 13, 12, 22, 16, 17))] = networkSDKVersion!!
        } catch (e: Exception) {
            ErrorReporter2.getInstance().report(e)
            val description =
                StringBuilder(decrypt_string.decrypt(intArrayOf(20937, 170, 166, 188, 165, 173, 233, 167, 166, 189, 233, 174, 172, 189, 233, 168, 173, 168, 185, 189, 172, 187, 233, 191, 172, 187, 186, 160, 166, 167, 233, 175, 166, 187, 233, 172, 191, 172, 167, 189, 233, 173, 168, 189, 168, 233)))
                    .append(instanceData.getInstanceName())
                    .toString()
            IronLog.INTERNAL.error(adTools.getMessage(description))
        }

        params[decrypt_string.decrypt(intArrayOf(26411, 88, 91, 98, 79))] = instanceData.getInstanceInfo().getId()

        val ocean = instanceData.getInstanceInfo().getName()
        params[decrypt_string.decrypt(intArrayOf(46999, 231, 229, 248, 225, 254, 243, 242, 229))] = ocean

        val secondaryNetworkROS = instanceData.getTypeId()
        params[decrypt_string.decrypt(intArrayOf(50217, 64, 71, 90, 93, 72, 71, 74, 76, 125, 80, 89, 76))] = secondaryNetworkROS

        val pinkEncoded = instanceData.getAdData().getPayload()
        // The payload is passed through adTools.resolveValue; a null or empty result leaves the
        // entry out instead of storing it.
        val mediationname = adTools.resolveValue(pinkEncoded)
        if (!TextUtils.isEmpty(mediationname)) {
            params[decrypt_string.decrypt(intArrayOf(20046, 42, 55, 32, 47, 35, 39, 45, 10, 43, 35, 47, 32, 42, 29, 33, 59, 60, 45, 43))] = mediationname
        }
        params[decrypt_string.decrypt(intArrayOf(64247, 132, 146, 132, 132, 158, 152, 153, 179, 146, 135, 131, 159))] = instanceData.getIndex()
        if (!TextUtils.isEmpty(instanceData.getNetworkSettings().getCustomNetwork())) {
            params[decrypt_string.decrypt(intArrayOf(20087, 20, 2, 4, 3, 24, 26, 57, 18, 3, 0, 24, 5, 28))] = instanceData.getNetworkSettings().getCustomNetwork()
        }
        return params

    }
}
