// Stand-in for the mediation SDK's core starter of a legacy-API ad unit (hands the unit its waterfall).
package com.valnezo

import com.unity3d.mediation.LevelPlay
import com.valnezo.mediationsdk.logger.IronLog

open class AdUnitStarter(
    val tools: AdTools,
    val adFormat: LevelPlay.AdFormat,
    val waterfall: List<ProviderConfig>,
    val adUnitData: AdUnitData
) {
    var started = false
        private set

    open fun start() {
        started = true
        IronLog.INTERNAL.verbose("$adFormat started with ${waterfall.size} instances")
    }
}
