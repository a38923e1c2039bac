/*
 * Accumulates, for one ad unit, the bidding data of each instance and a running text log of every
 * instance seen. Both bidding responses and provider settings go through recordBiddingData, which
 * stores the data under the instance name. collectInstanceName only lists and logs the name.
 * hasCollectedData turns true once either path has added anything.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings

class BiddingDataCollector2(private val adUnitData: AdUnitData) {
    val biddingDataByInstance: MutableMap<String, Any?> = HashMap<String, Any?>()
    val instanceNames = mutableListOf<String>()
    val instanceLog = StringBuilder()

    fun collectBiddingResponse(biddingResponse: BiddingResult) {
        recordBiddingData(biddingResponse.instanceName, biddingResponse.instanceType, biddingResponse.biddingData)
    }

    fun collectInstanceName(providerSettings: NetworkSettings) {
        instanceNames.add(providerSettings.providerInstanceName)
        instanceLog.append(providerSettings.getInstanceType(adUnitData.adProperties.adFormat))
            .append(providerSettings.providerInstanceName)
            .append(decrypt_string.decrypt(intArrayOf(43085, 97)))
    }

    fun collectBiddingData(providerSettings: NetworkSettings, biddingData: Map<String?, Any?>) {
        recordBiddingData(
            providerSettings.providerInstanceName,
            providerSettings.getInstanceType(adUnitData.adProperties.adFormat),
            biddingData
        )
    }

    private fun recordBiddingData(
        instanceName: String,
        instanceType: Int,
        biddingData: Map<String?, Any?>?
    ) {
        // A second call with the same name replaces the stored data, but the log still gets
        // another entry; a null map still creates a key.
        biddingDataByInstance[instanceName] = biddingData
        instanceLog.append(instanceType).append(instanceName).append(decrypt_string.decrypt(intArrayOf(26267, 183)))
    }

    val hasCollectedData: Boolean
        get() {
            return biddingDataByInstance.isNotEmpty() || instanceNames.isNotEmpty()
        }
}
