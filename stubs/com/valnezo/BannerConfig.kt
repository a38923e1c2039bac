// Stand-in for the mediation SDK's core per-session ad unit config.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import java.util.UUID

class BannerConfig(
    val adUnit: IronSource.AD_UNIT,
    val adLevel: ManagerState.AdLevel,
    private val sessionId: String = UUID.randomUUID().toString()
) {
    fun getSessionId(): String = sessionId
}
