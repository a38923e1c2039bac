/*
 * Drives a fullscreen ad through a state machine. It starts in a LoadingState built with this
 * object, and every listener callback and loadAd is forwarded unchanged to whichever state is
 * current when the call arrives. The state field changes only through setState, so the same
 * callback can act differently before and after a switch.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

class FullscreenProgressiveAdUnit(
    val adTools: AdTools,
    val factory: AdLoaderFactory,
    val fullscreenAdUnitListener: FullscreenAdUnitListener,
    val listener: AdStrategy.Listener
) : FullscreenListener, AdUnit2.LoadListener, AdUnit2.DisplayListener {

    companion object {
        const val STRATEGY_NAME = "Fullscreen ProgressiveOnLoaded Strategy"
    }

    // Every callback is delegated to the current state
    private var state: FullscreenState = LoadingState(this)


    override fun onActivity(activity: Activity) {
        state.onActivity(activity)
    }

    /**
     * Replaces the state with no check and no notice to the old one, and later callbacks go only
     * to the new state.
     */
    fun setState(state: FullscreenState) {
        this.state = state
    }

    override fun onLoaded(adUnit: AdUnit2) {
        state.onLoaded(adUnit)
    }

    override fun onShowFailed(adUnit: AdUnit2, error: IronSourceError) {
        state.onShowFailed(adUnit, error)
    }

    override fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        state.onLoadedWithInfo(adUnit, adInfo)
    }

    /**
     * Prepends a fixed prefix from the decrypt call and logs the result at verbose level on
     * IronLog.INTERNAL.
     */
    fun logMessage(message: String) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(19567, 41, 26, 3, 3, 28, 12, 29, 10, 10, 1, 79, 63, 29, 0, 8, 29, 10, 28, 28, 6, 25, 10, 32, 1, 35, 0, 14, 11, 10, 11, 79, 60, 27, 29, 14, 27, 10, 8, 22, 79, 66, 79)) + message)
    }

    override fun onShown(adUnit: AdUnit2) {
        state.onShown(adUnit)
    }

    override fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError) {
        state.onLoadFailed(adUnit, error)
    }

    override fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        state.onAdInfoChanged(adUnit, adInfo)
    }

    override fun loadAd() {
        state.loadAd()
    }
}
