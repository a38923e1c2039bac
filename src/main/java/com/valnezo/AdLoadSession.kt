/*
 * Runs one reload cycle for a banner refresh controller, using a current and a reloading ad unit.
 * Load callbacks store the first result. The refresh-interval timer then reports it to the
 * controller as a load or a failure, or swaps in a ReloadAdUnitHandler if nothing has arrived.
 * Each exit path (timeout, show, prepare, reset) replaces the controller's currentStrategy. The
 * controller is reached only through that shared field, so whichever object is installed there
 * receives later calls.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Waits for one reload result and applies it when the refresh-interval timer fires. Before that,
 * prepare, reset or show can cancel the timer and hand off instead.
 */
class AdLoadSession(
    strategy: BannerRefreshController,
    currentAdUnit: LoadableAdUnit,
    reloadingAdUnit: LoadableAdUnit,
    reloadStartTime: Long
) : ReloadCallback {
    /**
     * Holds only the first result; applyResult ignores any later ones.
     */
    private var loadResult: LoadResult? = null
    private val strategy = strategy
    private val currentAdUnit: LoadableAdUnit = currentAdUnit
    private val reloadingAdUnit: LoadableAdUnit = reloadingAdUnit
    private val reloadStartTime = reloadStartTime
    private var timeoutTask: Scheduler.ScheduledTask? = null

    init {
        // The timer starts at construction, so each session has one pending timeout until prepare,
        // reset or show cancels it.
        timeoutTask = this.scheduleTimeout()
    }

    /**
     * The interval is read as seconds, so a refreshInterval of 30 fires onTimeout 30 seconds after
     * construction; the companion wrapper lets the lambda reach the private method.
     */
    private fun scheduleTimeout(): Scheduler.ScheduledTask? {
        val scheduler = this.strategy.taskScheduler
        return scheduler.schedule({ onTimeout(this) }, this.strategy.refreshInterval.toDuration(DurationUnit.SECONDS))
    }

    // Runs when the timeout elapses: applies a stored result, or moves on if none arrived yet.
    private fun onTimeout() {
        when (val result = this.loadResult) {
            // No result yet: hand off to a ReloadAdUnitHandler that keeps the original
            // reloadStartTime, so elapsed time still counts from the first reload.
            null -> {
                val fallbackListener = ReloadAdUnitHandler(this.strategy, this.currentAdUnit, this.reloadingAdUnit, this.reloadStartTime)
                this.strategy.currentStrategy = fallbackListener
            }
            else -> {
                // Any LoadResult that is neither Success nor Failure is dropped here with no
                // action.
                if (result is LoadResult.Success) {
                    notifyCallback(result.adUnitInfo)
                } else if (result is LoadResult.Failure) {
                    failWith(result.error)
                }
            }
        }
    }

    /**
     * The first result wins; a duplicate is logged with its description and the stored result is
     * left unchanged.
     */
    private fun applyResult(result: LoadResult) {
        if (this.loadResult != null) {
            this.strategy.logError(
                decrypt_string.decrypt(intArrayOf(28282, 40, 31, 25, 31, 19, 12, 31, 30, 90, 31, 2, 25, 31, 9, 9, 19, 12, 31, 90, 22, 21, 27, 30, 90)) +
                    ResultDescriber.describe(result) +
                    decrypt_string.decrypt(intArrayOf(48502, 86, 1, 30, 31, 26, 19, 86, 4, 19, 26, 25, 23, 18, 31, 24, 17))
            )
            return
        }

        this.loadResult = result
    }

    /**
     * Elapsed time is now minus reloadStartTime, e.g. start 1000 and now 31000 give 30000,
     * reported with DestroyedState and auto-refresh not paused.
     */
    private fun notifyCallback(adUnitInfo: AdUnitInfo) {
        val currentTime = this.strategy.timeProvider.timestamp
        this.strategy.onAdUnitLoaded(
            adUnitInfo,
            this.reloadingAdUnit,
            this.currentAdUnit,
            RefreshReason.RecurringReason(currentTime - this.reloadStartTime, RefreshReason.VisibilityState.DestroyedState),
            isAutoRefreshPaused = false,
            reloadStart = this.reloadStartTime
        )
    }

    /**
     * Unlike success, only the current unit is passed on, with IdleState and a visibility check
     * requested.
     */
    private fun failWith(error: IronSourceError) {
        val currentTime = this.strategy.timeProvider.timestamp
        this.strategy.handleLoadFailure(
            error,
            this.currentAdUnit,
            RefreshReason.RecurringReason(currentTime - this.reloadStartTime, RefreshReason.VisibilityState.IdleState),
            shouldCheckVisibility = true,
            isAutoRefreshPaused = false,
            this.reloadStartTime
        )
    }

    /**
     * Returns refreshInterval unchanged, in whatever unit it is stored.
     */
    override val loadTimeMillis: Long
        get() = this.strategy.refreshInterval

    override val isReady: Boolean
        get() = true

    /**
     * Starts a fresh session with the same units but a new start time; its init schedules a new
     * timeout and its loadResult starts empty, so any stored result is not carried over.
     */
    override fun show() {
        this.timeoutTask?.cancel()
        val retryTime = this.strategy.timeProvider.timestamp
        val secondSession = AdLoadSession(this.strategy, this.currentAdUnit, this.reloadingAdUnit, retryTime)
        this.strategy.currentStrategy = secondSession
    }

    override fun onAdDetached(adUnitInfo: AdUnitInfo) {
        applyResult(LoadResult.Success(adUnitInfo))
    }

    /**
     * A null error becomes code 0 with a fixed message, so Failure always holds a non-null error.
     */
    override fun onAdLoadFailed(error: IronSourceError?) {
        val errorWithDefault = error ?: IronSourceError(0, decrypt_string.decrypt(intArrayOf(37668, 113, 74, 79, 74, 75, 83, 74, 4, 65, 86, 86, 75, 86)))
        applyResult(LoadResult.Failure(errorWithDefault))
    }

    /**
     * Hands over to StrategyAdUnitCallback with only the current unit; the reloading unit is not
     * passed.
     */
    override fun prepare() {
        this.timeoutTask?.cancel()
        val loadTask = StrategyAdUnitCallback(this.strategy, this.currentAdUnit)
        this.strategy.currentStrategy = loadTask
    }

    /**
     * Both units are made overridable again before control passes to RefreshAction.
     */
    override fun reset() {
        this.timeoutTask?.cancel()
        this.currentAdUnit.setCanOverride(true)
        this.reloadingAdUnit.setCanOverride(true)
        val completionTask = RefreshAction(this.strategy)
        this.strategy.currentStrategy = completionTask
    }

    /**
     * Only logs through the strategy; the timer, result and units are not touched.
     */
    override fun release() {
        this.strategy.logError(decrypt_string.decrypt(intArrayOf(56213, 217, 250, 244, 241, 252, 251, 242, 181, 244, 251, 181, 244, 241, 181, 226, 253, 252, 249, 240, 181, 231, 240, 249, 250, 244, 241, 252, 251, 242)))
    }

    companion object {
        private fun onTimeout(session: AdLoadSession) {
            session.onTimeout()
        }
    }
}
