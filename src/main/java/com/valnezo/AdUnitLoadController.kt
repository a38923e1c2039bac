/*
 * Implements ReloadCallback for one LoadableAdUnit by forwarding load outcomes to a
 * BannerRefreshController, along with its own auto-refresh-paused flag. prepare sets that flag and
 * show clears it, so a failure or detach reports whichever of the two ran last.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

class AdUnitLoadController(
    private val strategy: BannerRefreshController,
    private val currentAdUnit: LoadableAdUnit,
    private var isAutoRefreshPaused: Boolean
) : ReloadCallback {

    override fun prepare() {
        isAutoRefreshPaused = true
    }

    override fun show() {
        isAutoRefreshPaused = false
    }

    /**
     * A failure is reported as a first load with an immediate reason, with no visibility check and
     * no reload start time.
     */
    override fun onLoadFailed(error: IronSourceError) {
        strategy.handleLoadFailure(
            error = error,
            currentAdUnit = currentAdUnit,
            reloadReason = RefreshReason.FirstLoadReason(RefreshReason.StaticReason.ImmediateReason),
            shouldCheckVisibility = false,
            isAutoRefreshPaused = isAutoRefreshPaused,
            reloadStart = null
        )
    }

    /**
     * A detached unit is handed to the strategy as loaded, with no previous unit and a scheduled
     * first-load reason.
     */
    override fun onAdDetached(adUnitCallback: AdUnitInfo) {
        strategy.onAdUnitLoaded(
            adUnitCallback = adUnitCallback,
            currentAdUnit = currentAdUnit,
            previousAdUnit = null,
            reloadReason = RefreshReason.FirstLoadReason(RefreshReason.StaticReason.ScheduledReason),
            isAutoRefreshPaused = isAutoRefreshPaused,
            reloadStart = null
        )
    }

    override val isReady: Boolean get() = true
    /**
     * The load time is taken from the strategy's refresh interval.
     */
    override val loadTimeMillis: Long get() = strategy.refreshInterval

    override fun release() {
        // release only logs an error message through the strategy and changes no state.
        strategy.logError(decrypt_string.decrypt(intArrayOf(34359, 123, 88, 86, 83, 94, 89, 80, 23, 86, 89, 23, 86, 83, 23, 64, 95, 94, 91, 82, 23, 91, 88, 86, 83, 94, 89, 80)))
    }

    override fun reset() {
        // The unit is flagged as requested before the strategy moves on.
        currentAdUnit.setReloadRequested(true)
        // Replaces the controller's current strategy with a new RefreshAction bound to the same
        // controller.
        strategy.currentStrategy = RefreshAction(strategy)
    }
}
