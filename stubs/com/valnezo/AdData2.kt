// Stand-in for the mediation SDK's core AdData2: the data of one ad instance.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

open class AdData2(
    open val providerSettings: NetworkSettings,
    open val adFormat: IronSource.AD_UNIT,
    open val adUnitData: AdUnitData,
    private val index: Int = 0,
    private val serverData: String? = null
) {
    open fun getInstanceName(): String? = providerSettings.getProviderInstanceName()
    open fun getInstanceInfo(): ProviderInfo = ProviderInfo(providerSettings.getSubProviderId(), providerSettings.getProviderName())
    open fun getTypeId(): String? = providerSettings.getInstanceType(adFormat).toString()
    open fun getAdData(): InstanceAdData = InstanceAdData(serverData)
    open fun getIndex(): Int = index
    open fun getNetworkSettings(): NetworkSettings = providerSettings

    class ProviderInfo(private val id: String?, private val name: String?) {
        fun getId(): String? = id
        fun getName(): String? = name
    }

    class InstanceAdData(private val payload: String?) {
        fun getPayload(): String? = payload
    }
}
