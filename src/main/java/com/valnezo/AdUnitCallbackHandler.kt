/*
 * Routes callbacks from one AdUnit2 into its AdStrategy: each event either installs a new state
 * handler on the strategy, forwards to the strategy's listener, or fails the strategy with a
 * message. After a close, it asks the unit provider for a fresh single unit for the same
 * placement, installs a handler over the old and new units, then starts the new unit's load.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

internal class AdUnitCallbackHandler(
    private val strategy: AdStrategy,
    private val adUnit: AdUnit2,
) : AdUnitListener2 {
    override fun onLoad() {
        strategy.handle(AdLoadStateHandler(strategy, null, true))
        strategy.listener.onOpened()
    }

    override fun onLoadFailed(error: IronSourceError?) {
        strategy.fail(decrypt_string.decrypt(intArrayOf(59496,4,7,9,12,72,14,9,1,4,13,12,72,9,14,28,13,26,72,9,12,72,29,6,1,28,72,1,27,72,9,4,26,13,9,12,17,72,4,7,9,12,13,12)))
    }

    override fun onAdClosed() {
        strategy.listener.onClosed()
        // The new unit is registered in the state handler inside also, before loadAd is called on
        // it.
        val newAdUnit = strategy.unitProvider.getAdUnit(isMultiple = false, placementId = strategy.placementId).also {
            strategy.handle(AdStateHandler(strategy, adUnit, it))
        }
        newAdUnit.loadAd(strategy)
    }

    override fun onShow(activity: Activity) {
        adUnit.show(activity, strategy)
    }

    override fun onShowFailed(error: IronSourceError?) {
        // Only errors that ErrorCategory treats as not retryable reset the state to a load
        // handler; the listener hears of every show failure either way.
        if (!ErrorCategory.isRetryable(error)) {
            strategy.handle(AdLoadStateHandler(strategy, null))
        }
        strategy.listener.onShowFailed(error)
    }

    override fun onClicked(adInfo: LevelPlayAdInfo) {
        strategy.fail(decrypt_string.decrypt(intArrayOf(1656,57,28,88,13,22,17,12,88,17,11,88,25,20,10,29,25,28,1,88,20,23,25,28,29,28)))
    }

    override fun onInfoChanged(adInfo: LevelPlayAdInfo) = strategy.listener.onAdInfoChanged(adInfo)

    /**
     * The state handler is swapped before the strategy starts loading.
     */
    override fun loadAd() {
        strategy.handle(AdLoadStateHandler(strategy, null))
        strategy.loadAd()
    }
}
