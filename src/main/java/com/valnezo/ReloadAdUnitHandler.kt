package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Handles the callbacks of an ad unit reload attempt and forwards them to the [ReloadStrategy].
 *
 * @param strategy The [ReloadStrategy] that receives the results of the reload.
 * @param currentAdUnit The [LoadableAdUnit] that is currently active.
 * @param reloadingAdUnit The [LoadableAdUnit] that is being loaded for the reload.
 * @param reloadStart The time at which the reload started, used to measure its duration.
 */
class ReloadAdUnitHandler(
    private val strategy: ReloadStrategy,
    private val currentAdUnit: LoadableAdUnit,
    private val reloadingAdUnit: LoadableAdUnit,
    private val reloadStart: Long
) : ReloadCallback {

    /**
     * Always `true`.
     */
    override fun isReloadable(): Boolean = true

    /**
     * Passes a [ReloadTask] for the current ad unit to the strategy.
     */
    override fun onReloadStarted() {
        // The task is built around the current unit, not the one being reloaded.
        strategy.execute(ReloadTask(strategy, currentAdUnit))
    }

    /**
     * Called when a reload attempt fails.
     *
     * Measures the time spent in the reload attempt and forwards the error to
     * [ReloadStrategy._receiveLoadRequest].
     *
     * @param error The [IronSourceError] object describing the failure.
     */
    override fun onLoadFailed(error: IronSourceError) {
        // Duration runs from reloadStart on the strategy's clock, so both must use the same time
        // base.
        val metrics = Timing.TimingMetrics(
            duration = strategy.clock.currentTime() - reloadStart,
            type = Timing.TimingType.FocusedState
        )
        // Only the current unit is passed on failure; the reloading unit is not reported.
        strategy._receiveLoadRequest(error, currentAdUnit, metrics, true, false, reloadStart)
    }

    /**
     * Called when a reload attempt produces a new [AdUnitCallback].
     *
     * Measures the time spent in the reload attempt and forwards the callback together
     * with the reloading and current ad units to [ReloadStrategy._receiveAdInfo].
     *
     * @param adUnitCallback The [AdUnitCallback] obtained from the reload.
     */
    override fun onReloadSucceeded(adUnitCallback: AdUnitCallback) {
        // Success is tagged PausedState, while failure uses FocusedState.
        val metrics = Timing.TimingMetrics(
            duration = strategy.clock.currentTime() - reloadStart,
            type = Timing.TimingType.PausedState
        )
        // The reloading unit goes before the current one; swapping them would mix up which unit
        // replaces which.
        strategy._receiveAdInfo(adUnitCallback, reloadingAdUnit, currentAdUnit, metrics, false, reloadStart)
    }

    /**
     * Logs a message through the strategy.
     */
    override fun notifyNoFill() {
        // No-fill is only logged; the strategy gets no error and no state change.
        strategy.logMessage(decrypt_string.decrypt(intArrayOf(22038, 90, 121, 119, 114, 127, 120, 113, 54, 119, 120, 54, 119, 114, 54, 97, 126, 127, 122, 115, 54, 100, 115, 122, 121, 119, 114, 127, 120, 113, 54, 119, 112, 98, 115, 100, 54, 98, 127, 123, 115, 100, 54, 112, 127, 120, 127, 101, 126, 115, 114)))
    }

    override fun onCleared() {
        // nothing to do
    }

    /**
     * Marks both the current and the reloading ad unit as ready and passes a
     * [ReloadCompletedTask] to the strategy.
     */
    override fun onAdReady() {
        // Both units are marked ready before the completion task is queued, so the task already
        // sees them as ready.
        currentAdUnit.setReady(true)
        reloadingAdUnit.setReady(true)
        strategy.execute(ReloadCompletedTask(strategy))
    }

    /**
     * Returns the strategy's elapsed time.
     */
    override fun getElapsedTime(): Long = strategy.getElapsedTime()
}
