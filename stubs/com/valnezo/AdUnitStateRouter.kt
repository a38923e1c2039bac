// Stand-in for the mediation SDK's core AdUnitStateRouter: the progressive strategy's state while the current unit shows.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.mediationsdk.logger.IronSourceError

class AdUnitStateRouter(
    val strategy: FullscreenProgressiveAdUnit,
    val currentAdUnit: AdUnit2,
    val nextAdUnit: AdUnit2?
) : AdUnitEventListener {

    /** As AdUnitLoader2 promotes: the next unit takes over, or the strategy goes back to loading. */
    private fun loadNextAdUnit() {
        strategy.setState(
            nextAdUnit?.let {
                if (it.adInfo != null) AdUnitLoader2(strategy, it, null) else AdUnitEventHandler(strategy, it, false)
            } ?: LoadingState(strategy)
        )
        strategy.listener.notifyLoad()
    }

    override fun onAdUnitShowFailed(adUnit: AdUnit2, error: IronSourceError) {
        if (adUnit == currentAdUnit) {
            loadNextAdUnit()
            strategy.listener.onShowFailed(error)
        }
    }

    override fun onAdUnitClosed(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        if (adUnit == currentAdUnit) {
            loadNextAdUnit()
            strategy.listener.onClosed()
        }
    }
}
