/*
 * Keeps a bounded performance history per provider and feeds each recorded waterfall into it.
 * Histories are created once, each sized by limit, for the providers given at construction, so
 * other providers are never tracked.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings

class WaterfallTracker(
    providers: List<NetworkSettings>,
    limit: Int,
) : com.valnezo.mediationsdk.PerformanceTracker(providers, limit) {

    private val performanceByProvider: Map<String, AuctionPerformanceHistory> =
        providers.associate { ns ->
            ns.providerName to AuctionPerformanceHistory(limit)
        }

    private fun applyPerformance(perfByProvider: Map<String, AuctionPerformanceItem>) {
        // Every known provider gets one add per waterfall, with null when the waterfall had no
        // instance by that name.
        performanceByProvider.forEach { (provider, assetsPerf) ->
            assetsPerf.add(perfByProvider[provider])
        }
    }

    override fun getInstancePerformance(instanceName: String): String {
        return performanceByProvider[instanceName]?.getSummary()
            ?: decrypt_string.decrypt(intArrayOf(44854))
    }

    fun recordWaterfall(waterfallInstances: WaterfallInstances) {
        val perfByProvider =
            waterfallInstances.instances.associate { inst: AdInstance ->
                inst.getName() to inst.performance
            }

        applyPerformance(perfByProvider)
    }
}
