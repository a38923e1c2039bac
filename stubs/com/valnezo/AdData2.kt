// Stand-in for the mediation SDK's core AdData2: the data of one ad instance.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

open class AdData2(
    open val providerSettings: NetworkSettings,
    open val adFormat: IronSource.AD_UNIT,
    open val adUnitData: AdUnitData,
    private val index: Int = 0
) {
    open fun getInstanceName(): String? = providerSettings.getProviderInstanceName()
    open fun getInstanceInfo(): Any? = null
    open fun getTypeId(): String? = null
    open fun getAdData(): Any? = null
    open fun getIndex(): Int = index
    open fun getNetworkSettings(): NetworkSettings = providerSettings
}
