/*
 * Drives a refreshing banner with two BannerAdUnitHolder objects: previousAdUnit is on screen and
 * currentAdUnit is loading. A load reports back through setAdUnitCallback or onAdLoadFailed, and a
 * refresh tick arrives through onLoadAttempt once the PauseableTimeoutTask fires. If the first
 * load succeeds, or a ready unit meets a pending tick, showAdUnit runs. It swaps the holders,
 * starts the next load and schedules the next tick. Errors wait in lastError until
 * reportAndClearError hands them to the BannerStrategyListener.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError

class BannerAdController(
    private val adTools: AdTools,
    private val bannerContainer: BannerContainer,
    config: BannerAdUnit.BannerConfig,
    bannerAdProperties: BannerAdData,
    private val bannerStrategyListener: BannerStrategyListener,
    private val bannerAdUnitFactory: LoadRequestFactory
) : BannerAdUnit(config, bannerAdProperties), LoadableAdUnitListener {

    /**
     * Kotlin runs this block before the property initializers below it, so it may use only
     * constructor values and inherited getters such as getRefreshInterval.
     */
    init {
        IronLog.INTERNAL.verbose(
            adTools.formatMessage(
                decrypt_string.decrypt(
                    intArrayOf(
                        6839, 197, 210, 209, 197, 210, 196, 223, 151, 222,
                        217, 195, 210, 197, 193, 214, 219, 141, 151
                    )
                ) + getRefreshInterval() +
                    decrypt_string.decrypt(
                        intArrayOf(
                            14834, 222, 210, 147, 135, 134, 157, 210, 128, 151, 148, 128,
                            151, 129, 154, 200, 210
                        )
                    ) + isAutoRefreshEnabled()
            )
        )
    }

    private val refreshTimer: AppLifecycleTrigger = AppLifecycleTrigger(adTools.getLifecycleManager())
    /**
     * Set when a refresh tick has fired and no ad has been shown for it yet; load() clears it.
     */
    private var loadPending = false
    private var pendingCallback: AdUnitCallback? = null
    /**
     * Stays true until the first showAdUnit. While it is set, a successful load shows at once and
     * a failed load schedules a new tick.
     */
    private var firstLoad = true
    /**
     * The unit being loaded. The first one is created as a publisher load; replacements made by
     * prepareNextAdUnit are not.
     */
    private var currentAdUnit: BannerAdUnitHolder = BannerAdUnitHolder(bannerAdUnitFactory, true)
    /**
     * The unit last shown; it is destroyed with isPublisherDestroy false once the next unit is
     * shown.
     */
    private var previousAdUnit: BannerAdUnitHolder? = null
    private var lastError: IronSourceError? = null
    private val containerManager = BannerContainerManager(bannerContainer)
    private val refreshController = RefreshController(!isAutoRefreshEnabled())
    private var loadTask: PauseableTimeoutTask? = null

    inner class BannerAdUnitHolder(
        bannerAdUnitFactory: LoadRequestFactory,
        isPublisherLoad: Boolean
    ) {
        lateinit var callback: AdUnitCallback
        private val adUnit: LoadableAdUnit = bannerAdUnitFactory.createLoadRequest(isPublisherLoad)
        /**
         * Starts true and is set false on failure or when the callback arrives, which lets
         * onLoadAttempt tell a still-loading unit from a finished one.
         */
        private var active: Boolean = true

        fun destroy(isPublisherDestroy: Boolean) {
            adUnit.destroy(isPublisherDestroy)
        }

        fun getAdUnit(): LoadableAdUnit = adUnit

        fun setActive(active: Boolean) {
            this.active = active
        }

        fun isActive(): Boolean = active

        fun isReady(): Boolean = adUnit.getLoadResult().isLoaded()

        fun load() {
            adUnit.load(this@BannerAdController)
        }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        currentAdUnit.setActive(false)
        lastError = error

        // If neither flag is set, the error is only stored; the next onLoadAttempt finds the unit
        // inactive and not ready, reports the error and starts another unit.
        when {
            // Before anything is shown, the failed unit is kept and only a tick is scheduled; that
            // tick replaces the unit through onLoadAttempt.
            firstLoad -> {
                reportAndClearError()
                load(refreshTimer, refreshController)
            }
            // A tick is already waiting, so a replacement unit starts loading right away instead
            // of after another tick.
            loadPending -> {
                reportAndClearError()
                prepareNextAdUnit()
                load(refreshTimer, refreshController)
            }
        }
    }

    override fun onAdClosed() {
        bannerStrategyListener.onAdClosed()
    }

    override fun onAdShowFailed(error: IronSourceError) {
        bannerStrategyListener.onShowError(error)
    }

    override fun setAdUnitCallback(adUnitCallback: AdUnitCallback) {
        // The callback must be stored before showAdUnit, which passes it to onAdShown. Marking the
        // holder inactive stops a later tick from treating it as still loading.
        currentAdUnit.callback = adUnitCallback
        currentAdUnit.setActive(false)
        // Otherwise the ready unit waits until onLoadAttempt finds isReady true.
        if (loadPending || firstLoad) {
            showAdUnit()
        }
    }

    override fun loadAd() {
        currentAdUnit.load()
    }

    // ========== 配線 ==========

    private fun load(vararg triggers: LoadTrigger) {
        // Clearing the flag marks the current tick as handled before the next one is scheduled.
        loadPending = false
        adTools.post { scheduleLoad(*triggers) }
    }

    private fun scheduleLoad(vararg triggers: LoadTrigger) {
        // Cancelling first keeps at most one timeout task alive; when that task fires it posts
        // onLoadAttempt to the UI thread.
        loadTask?.cancel()
        loadTask = PauseableTimeoutTask(adTools, { adTools.postOnUiThread { onLoadAttempt() } }, getRefreshInterval(), triggers.toList())
    }

    // リフレッシュのきっかけが来たときにメインスレッドで呼ばれる
    private fun onLoadAttempt() {
        loadPending = true

        // There are three cases. A ready unit is shown. A finished but failed unit is reported and
        // replaced. A unit still loading leaves loadPending set so that its success or failure
        // callback acts on this tick.
        when {
            currentAdUnit.isReady() -> showAdUnit()
            currentAdUnit.isActive().not() -> {
                reportAndClearError()
                prepareNextAdUnit()
                load(refreshTimer, refreshController)
            }
        }
    }

    private fun showAdUnit() {
        firstLoad = false

        // Shows the new unit in the container with this controller as listener.
        currentAdUnit.getAdUnit().show(bannerContainer.viewBinder, this)
        bannerStrategyListener.onAdShown(currentAdUnit.callback)

        // The old unit is destroyed only after the new unit's show call, and previousAdUnit then
        // points at the unit just shown.
        previousAdUnit?.destroy(false)
        previousAdUnit = currentAdUnit

        // Starting the next load now gives it the whole refresh interval to become ready.
        prepareNextAdUnit()

        // containerManager joins the triggers only after a show; the failure paths schedule with
        // the timer and refresh controller alone.
        load(containerManager, refreshTimer, refreshController)
    }

    private fun prepareNextAdUnit() {
        // With auto-refresh off, the current holder is kept and no new load starts.
        if (isAutoRefreshEnabled()) {
            currentAdUnit = BannerAdUnitHolder(bannerAdUnitFactory, false)
            currentAdUnit.load()
        }
    }

    private fun reportAndClearError() {
        bannerStrategyListener.onLoadError(lastError)
        pendingCallback = null
        lastError = null
    }

    // ========== ライフサイクル ==========

    override fun resumeRefresh() {
        if (isAutoRefreshEnabled()) refreshController.resume()
    }

    override fun pauseRefresh() {
        if (isAutoRefreshEnabled()) refreshController.pause()
    }

    override fun onDestroy() {
        // Unregisters both triggers and cancels the pending task before destroying both units as
        // publisher destroys.
        refreshTimer.unregisterObserver()
        containerManager.unregister()
        loadTask?.cancel()
        loadTask = null
        previousAdUnit?.destroy(true)
        currentAdUnit.destroy(true)
    }
}
