// Stand-in for the mediation SDK's core banner state that waits for the container to be on screen before reloading.
package com.valnezo

import android.graphics.Rect
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class VisibilityWaitReload(val strategy: BannerRefreshController, val currentAdUnit: LoadableAdUnit, val reloadStart: Long?) : ReloadCallback {
    private val waitStart = strategy.timeProvider.timestamp
    private var checkTask: Scheduler.ScheduledTask? = scheduleCheck()

    // visibilityCheckerInterval is read in seconds, as the controller's refreshInterval is.
    private fun scheduleCheck(): Scheduler.ScheduledTask =
        strategy.taskScheduler.schedule({ checkVisibility() }, strategy.visibilityCheckerInterval.toDuration(DurationUnit.SECONDS))

    private fun checkVisibility() {
        if (!ViewUtils.isViewVisibleOnScreen(strategy.bannerContainer, Rect())) {
            checkTask = scheduleCheck()
            return
        }
        val now = strategy.timeProvider.timestamp
        val reason = if (reloadStart == null) RefreshReason.FirstLoadReason(RefreshReason.StaticReason.ScheduledReason)
            else RefreshReason.RecurringReason(now - reloadStart, RefreshReason.VisibilityState.NotVisibleState(now - waitStart))
        strategy.reloadAdUnit(currentAdUnit, reason)
    }

    override val isReady: Boolean get() = true

    override val loadTimeMillis: Long get() = strategy.refreshInterval

    override fun prepare() {
        checkTask?.cancel()
        strategy.currentStrategy = StrategyAdUnitCallback(strategy, currentAdUnit)
    }

    override fun reset() {
        checkTask?.cancel()
        strategy.currentStrategy = RefreshAction(strategy)
    }
}
