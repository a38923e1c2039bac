// Stand-in for the mediation SDK's core per-session ad unit config.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.logger.IronLog
import java.util.UUID

class BannerConfig(
    val adUnit: IronSource.AD_UNIT,
    val adLevel: ManagerState.AdLevel,
    private val sessionId: String = UUID.randomUUID().toString()
) {
    val logger: IronLog get() = IronLog.INTERNAL

    fun getSessionId(): String = sessionId
}
