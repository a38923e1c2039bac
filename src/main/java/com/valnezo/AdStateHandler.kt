/*
 * Reacts to ad-unit events during one loading cycle, either by handing the strategy its next state
 * object or by logging a message. A successful load moves on to a ShowStateMachine that carries
 * the load's info. A failed load returns to a ReadyStateHandler on the current unit. loadAd starts
 * a new load on the progressive unit. Display, click, show-failure and close events are only
 * logged here.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

class AdStateHandler(
    private val strategy: AdStrategy,
    private val currentAdUnit: AdUnit2,
    private val progressiveAdUnit: AdUnit2
) : AdUnitListener2 {
    /**
     * The next state receives the load's info and references to both units, so it can work with
     * either one.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        strategy.submit(
            ShowStateMachine(
                strategy,
                currentAdUnit,
                progressiveAdUnit, adInfo
            )
        )
    }

    /**
     * The error is never inspected, so any failure, including a null one, falls back to the ready
     * state for the current unit only.
     */
    override fun onLoadFailed(error: IronSourceError?) {
        strategy.submit(ReadyStateHandler(strategy, currentAdUnit))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        strategy.log(decrypt_string.decrypt(intArrayOf(51978, 102, 101, 107, 110, 42, 121, 127, 105, 105, 111, 121, 121, 42, 125, 99, 126, 98, 42, 104, 111, 126, 126, 111, 120, 42, 107, 110, 42, 104, 111, 108, 101, 120, 111, 42, 122, 120, 101, 109, 120, 111, 121, 121, 99, 124, 111, 42, 102, 101, 107, 110, 42, 121, 127, 105, 105, 111, 121, 121)))
    }

    override fun onAdClicked() {
        strategy.log(decrypt_string.decrypt(intArrayOf(55044, 101, 96, 36, 97, 124, 116, 109, 118, 97, 96, 36, 102, 97, 98, 107, 118, 97, 36, 116, 118, 107, 99, 118, 97, 119, 119, 109, 114, 97, 36, 104, 107, 101, 96, 36, 119, 113, 103, 103, 97, 119, 119)))
    }

    override fun onShowFailed(error: IronSourceError?) {
        strategy.log(decrypt_string.decrypt(intArrayOf(51409, 162, 185, 190, 166, 241, 183, 176, 184, 189, 180, 181, 241, 179, 180, 183, 190, 163, 180, 241, 161, 163, 190, 182, 163, 180, 162, 162, 184, 167, 180, 241, 189, 190, 176, 181, 241, 162, 164, 178, 178, 180, 162, 162)))
    }

    override fun onAdClosed() {
        strategy.log(decrypt_string.decrypt(intArrayOf(41138, 193, 218, 221, 197, 146, 193, 199, 209, 209, 215, 193, 193, 146, 208, 215, 212, 221, 192, 215, 146, 194, 192, 221, 213, 192, 215, 193, 193, 219, 196, 215, 146, 222, 221, 211, 214, 146, 193, 199, 209, 209, 215, 193, 193)))
    }

    /**
     * Showing is refused in this state. The refusal is reported as error 631 through the handler
     * the strategy currently holds, not through this object.
     */
    override fun showAd(activity: Activity) {
        strategy.getStateHandler()
            .reportShowError(IronSourceError(631, decrypt_string.decrypt(intArrayOf(49734, 21, 46, 41, 49, 102, 37, 39, 42, 42, 35, 34, 102, 49, 46, 47, 42, 35, 102, 54, 52, 41, 33, 52, 35, 53, 53, 47, 48, 35, 102, 42, 41, 39, 34, 47, 40, 33, 102, 39, 40, 41, 50, 46, 35, 52, 102, 39, 34))))
    }

    /**
     * The new load targets the progressive unit, not the current one, and the strategy switches to
     * that loading state.
     */
    override fun loadAd() {
        strategy.submit(
            AdLoadStateHandler(
                strategy,
                progressiveAdUnit
            )
        )
    }

}
