/*
 * Drives a banner's load and refresh cycle by swapping currentStrategy among strategy objects,
 * while the ManagedAd calls (start, show, pause, resume, isLoaded, elapsed time) delegate to
 * whichever strategy is current. Strategies report back through handleLoadFailure and
 * onAdUnitLoaded. When auto-refresh is paused, these park the unit. Otherwise they move on to a
 * reload, at once if the container is on screen and through VisibilityWaitReload if not. Unit load
 * callbacks go to currentStrategy, and view and unit lifecycle events go to strategyListener. Both
 * fields are read at call time, so events reach the latest strategy and listener.
 */
package com.valnezo

import android.graphics.Rect
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

class BannerRefreshController(
    val adTools: AdSession,
    val bannerContainer: BannerContainer,
    val refreshInterval: Long,
    val visibilityCheckerInterval: Long,
    val bannerAdProperties: BannerAd2,
    var strategyListener: AdEventListener2,
    val bannerAdUnitFactory: LoadRequestFactory,
    val taskScheduler: Scheduler =
        Scheduler2(SchedulerFactory.createScheduler(adTools.handler)),
    val timeProvider: TimestampProvider = SystemTimeProvider(),
) : ManagedAd {
    /**
     * Forwards load failures and detach events from a loading ad unit to the strategy that is
     * current when the event arrives.
     */
    var adUnitCallback: BannerAdListener2 = object : BannerAdListener2 {
        override fun onAdLoadFailed(error: IronSourceError) {
            currentStrategy.onAdLoadFailed(error)
        }

        override fun onAdDetached(adUnitCallback: AdUnitCallback) {
            currentStrategy.onAdDetached(adUnitCallback as AdUnitInfo)
        }
    }

    /**
     * Passed to bindView; relays the bound view's ready and failure signals to strategyListener.
     */
    var strategyCallback: BannerLifecycleListener = object : BannerLifecycleListener {
        override fun onReady() {
            strategyListener.onReady()
        }

        override fun onFailed(error: IronSourceError) {
            strategyListener.onFailed(error)
        }
    }

    /**
     * Relays open, ready, close and expand events to strategyListener, read on each call so a
     * listener set later through addListener receives them.
     */
    var adUnitListener: AdUnitListener3 = object : AdUnitListener3 {
        override fun onAdOpened(): Unit {
            onOpened()
            return Unit
        }

        override fun onAdReady(): Unit {
            onReady()
            return Unit
        }

        override fun onAdClosed(): Unit {
            onClosed()
            return Unit
        }

        override fun onAdExpanded() {
            strategyListener.onExpanded()
        }

        fun onOpened() {
            strategyListener.onOpened()
        }

        fun onClosed() {
            strategyListener.onClosed()
        }

        fun onReady() {
            strategyListener.onReady()
        }
    }

    /**
     * Starts in auto-refresh mode; the transitions below replace this field.
     */
    var currentStrategy: ReloadCallback = AutoRefreshController(this)

    private fun notifyReload(reloadReason: RefreshReason) {
        adTools.getConfig().logger.logReload(reloadReason.interval, reloadReason.retryDelay, reloadReason.describe() )
    }

    fun handleLoadFailure(
        error: IronSourceError?,
        currentAdUnit: LoadableAdUnit,
        reloadReason: RefreshReason,
        shouldCheckVisibility: Boolean,
        isAutoRefreshPaused: Boolean,
        reloadStart: Long?,
    ) {
        // The listener hears of the failure before the next strategy is chosen, even when
        // auto-refresh is paused.
        strategyListener.onAdLoadFailed(error)
        // Paused: hand the current unit to StrategyAdUnitCallback and schedule no reload.
        if (isAutoRefreshPaused) {
            currentStrategy = StrategyAdUnitCallback(this, currentAdUnit)
            return
        }

        // True routes through the on-screen test in scheduleReload; false reloads at once.
        if (shouldCheckVisibility) {
            scheduleReload(currentAdUnit, reloadReason, reloadStart)
        } else {
            reloadAdUnit(currentAdUnit, reloadReason)
        }
    }

    /**
     * Creates the next unit and an AdLoadSession holding both the current and next units plus the
     * start timestamp.
     */
    fun reloadAdUnit(currentAdUnit: LoadableAdUnit, reloadReason: RefreshReason) {
        val nextAdUnit = bannerAdUnitFactory.createLoadRequest(false)
        val loadingStrategy = AdLoadSession(this, currentAdUnit, nextAdUnit, timeProvider.timestamp )
        notifyReload(reloadReason)
        currentStrategy = loadingStrategy
        // Set only after currentStrategy is replaced, so callbacks from nextAdUnit reach the new
        // AdLoadSession instead of the previous strategy.
        nextAdUnit.setAdUnitCallback(adUnitCallback)
    }

    fun scheduleReload(currentAdUnit: LoadableAdUnit, reloadReason: RefreshReason, reloadStart: Long?) {
        // A visible container reloads now; otherwise the unit and the original reloadStart are
        // handed to VisibilityWaitReload.
        if (ViewUtils.isViewVisibleOnScreen(bannerContainer, Rect())) {
            reloadAdUnit(currentAdUnit, reloadReason)
        } else {
            currentStrategy = VisibilityWaitReload(this, currentAdUnit, reloadStart)
        }
    }

    fun onAdUnitLoaded(
        adUnitCallback: AdUnitInfo,
        currentAdUnit: LoadableAdUnit,
        previousAdUnit: LoadableAdUnit?,
        reloadReason: RefreshReason,
        isAutoRefreshPaused: Boolean,
        reloadStart: Long?,
    ) {
        // Order: bind the new unit into the container, notify the listener, then deactivate the
        // previous unit if there is one.
        currentAdUnit.bindView(bannerContainer.viewBinder, strategyCallback)
        strategyListener.onAdUnitLoaded(adUnitCallback)
        previousAdUnit?.setActive(false)

        // The same paused check as on failure, but an unpaused controller here always goes through
        // the visibility test rather than reloading directly.
        if (isAutoRefreshPaused) {
            currentStrategy = StrategyAdUnitCallback(this, currentAdUnit)
        } else {
            scheduleReload(currentAdUnit, reloadReason, reloadStart)
        }
    }

    /**
     * Replaces rather than adds, so only one listener receives events at a time.
     */
    override fun addListener(listener: AdEventListener2) {
        strategyListener = listener
    }

    /**
     * Prefixes the message with a fixed decrypted string before logging it as an error.
     */
    fun logError(message: String) {
        adTools.getConfig().logger.logError(
            StringBuilder(decrypt_string.decrypt(intArrayOf(41096, 202, 233, 230, 230, 237, 250, 168, 218, 237, 228, 231, 233, 236, 168, 219, 252, 250, 233, 252, 237, 239, 241, 168, 165, 168))).append(message).toString()
        )
    }

    /**
     * start, show, pause and resume map to prepare, show, release and reset on the current
     * strategy.
     */
    override fun start() {
        currentStrategy.prepare()
    }

    override fun isLoaded(): Boolean {
        return currentStrategy.isReady
    }

    override fun show() {
        currentStrategy.show()
    }

    override fun pause() {
        currentStrategy.release()
    }

    override fun resume() {
        currentStrategy.reset()
    }

    override fun getElapsedTime(): Long =
        currentStrategy.getElapsedTime()

    /**
     * Only logs a fixed decrypted message; it performs no teardown itself.
     */
    fun logDestroy() {
        adTools.getConfig().logger.logMessage(
            decrypt_string.decrypt(intArrayOf(48557, 239, 204, 195, 195, 200, 223, 141, 219, 196, 200, 218, 141, 196, 222, 141, 195, 194, 217, 141, 219, 196, 222, 196, 207, 193, 200))
        )
    }
}
