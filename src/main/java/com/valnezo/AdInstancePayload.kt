/*
 * Ties one ad unit's data to one network's settings; ID and format are read live from the unit
 * data, while the adapter is created by AdTools once, on first access.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.model.NetworkSettings
import java.util.UUID

class AdInstancePayload( adTools: AdTools,  private val adUnitData: AdUnitData,  val providerSettings: NetworkSettings)  {

    val adUnitId: UUID
        get() = adUnitData.info.adId
    /**
     * Deferred, so createAdapter runs only on the first read of adapter, using the adFormat and
     * adUnitId current at that moment.
     */
    private val adapterLazy = lazy {
        adTools.createAdapter(
            providerSettings,
            adFormat,
            adUnitId
        )
    }
    val adFormat: IronSource.AD_UNIT
        get() = adUnitData.info.adFormat

    val providerName: String
        get() = providerSettings.providerName

    val adapter: BaseAdAdapter<*, *> by adapterLazy

}
