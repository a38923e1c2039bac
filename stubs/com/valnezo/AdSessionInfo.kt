// Stand-in for the mediation SDK's core data of one smash's load session.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

class AdSessionInfo(
    val adUnit: IronSource.AD_UNIT,
    val userId: String?,
    val sessionDepth: Int,
    val sessionId: Any?,
    val auctionId: String?,
    val auctionData: Any?,
    val auctionSettings: Any?,
    private val providerSettings: NetworkSettings,
    val extraData: Any?
) {
    fun getAdapterSettings(): NetworkSettings = providerSettings
    fun getAdUnitSettings(): NetworkSettings = providerSettings
    fun getConfigurations(): NetworkSettings = providerSettings
}
