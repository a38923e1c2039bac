/*
 * Decides which ad networks test settings apply to. matches accepts every network when
 * adNetworkName is null or empty. Otherwise a network matches only when its provider instance
 * equals that name and its bidder status for the ad unit equals isBiddingNetwork.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

class TestSuiteConfig(
    private val adNetworkName: String?,
    private val isBiddingNetwork: Boolean,
    private val useTestAds: Boolean? = false,
    val adUnitId: String? = null
) {

    /**
     * A null useTestAds counts as disabled, just like false.
     */
    fun isTestAdsEnabled(): Boolean {
        return useTestAds == true
    }

    fun matches(networkSettings: NetworkSettings, adUnit: IronSource.AD_UNIT): Boolean {
        if (adNetworkName.isNullOrEmpty()) return true
        return IronSourceHelper.getProviderInstance(networkSettings) == adNetworkName &&
            IronSourceHelper.isBidderForAdUnit(networkSettings, adUnit) == isBiddingNetwork
    }
}
