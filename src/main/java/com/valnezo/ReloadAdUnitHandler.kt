package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Handles the callbacks of an ad unit reload attempt and forwards them to the [BannerRefreshController].
 *
 * @param strategy The [BannerRefreshController] that receives the results of the reload.
 * @param currentAdUnit The [LoadableAdUnit] that is currently active.
 * @param reloadingAdUnit The [LoadableAdUnit] that is being loaded for the reload.
 * @param reloadStart The time at which the reload started, used to measure its duration.
 */
class ReloadAdUnitHandler(
    private val strategy: BannerRefreshController,
    private val currentAdUnit: LoadableAdUnit,
    private val reloadingAdUnit: LoadableAdUnit,
    private val reloadStart: Long
) : ReloadCallback {

    /**
     * Always `true`.
     */
    override val isReady: Boolean get() = true

    /**
     * Passes a [StrategyAdUnitCallback] for the current ad unit to the strategy.
     */
    override fun prepare() {
        // The task is built around the current unit, not the one being reloaded.
        strategy.currentStrategy = StrategyAdUnitCallback(strategy, currentAdUnit)
    }

    /**
     * Called when a reload attempt fails.
     *
     * Measures the time spent in the reload attempt and forwards the error to
     * [BannerRefreshController.handleLoadFailure].
     *
     * @param error The [IronSourceError] object describing the failure.
     */
    override fun onLoadFailed(error: IronSourceError) {
        // Duration runs from reloadStart on the strategy's clock, so both must use the same time
        // base.
        val metrics = RefreshReason.RecurringReason(
            reloadDuration = strategy.timeProvider.timestamp - reloadStart,
            recurringReason = RefreshReason.VisibilityState.FocusedState
        )
        // Only the current unit is passed on failure; the reloading unit is not reported.
        strategy.handleLoadFailure(error, currentAdUnit, metrics, true, false, reloadStart)
    }

    /**
     * Called when a reload attempt produces a new [AdUnitInfo].
     *
     * Measures the time spent in the reload attempt and forwards the callback together
     * with the reloading and current ad units to [BannerRefreshController.onAdUnitLoaded].
     *
     * @param adUnitCallback The [AdUnitInfo] obtained from the reload.
     */
    override fun onReloadSucceeded(adUnitCallback: AdUnitInfo) {
        // Success is tagged PausedState, while failure uses FocusedState.
        val metrics = RefreshReason.RecurringReason(
            reloadDuration = strategy.timeProvider.timestamp - reloadStart,
            recurringReason = RefreshReason.VisibilityState.PausedState
        )
        // The reloading unit goes before the current one; swapping them would mix up which unit
        // replaces which.
        strategy.onAdUnitLoaded(adUnitCallback, reloadingAdUnit, currentAdUnit, metrics, false, reloadStart)
    }

    /**
     * Logs a message through the strategy.
     */
    override fun release() {
        // Only logged; the strategy gets no error and no state change.
        strategy.adTools.getConfig().logger.logMessage(decrypt_string.decrypt(intArrayOf(22038, 90, 121, 119, 114, 127, 120, 113, 54, 119, 120, 54, 119, 114, 54, 97, 126, 127, 122, 115, 54, 100, 115, 122, 121, 119, 114, 127, 120, 113, 54, 119, 112, 98, 115, 100, 54, 98, 127, 123, 115, 100, 54, 112, 127, 120, 127, 101, 126, 115, 114)))
    }

    override fun show() {
        // nothing to do
    }

    /**
     * Marks both the current and the reloading ad unit as ready and passes a
     * [RefreshAction] to the strategy.
     */
    override fun reset() {
        // Both units are marked ready before the completion task is queued, so the task already
        // sees them as ready.
        currentAdUnit.setReady(true)
        reloadingAdUnit.setReady(true)
        strategy.currentStrategy = RefreshAction(strategy)
    }

    /**
     * Returns the strategy's refresh interval.
     */
    override fun getElapsedTime(): Long = strategy.refreshInterval
}
