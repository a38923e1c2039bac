/*
 * Drives one banner slot through load, display and timed refresh. The first AdUnitHolder loads as
 * a publisher load. Each success binds its view into the container, reports to the strategy
 * listener and drops the replaced holder. A PauseableTimeoutTask then waits refreshInterval() and
 * rotates to a fresh holder. The view binder, the app session and the visibility tracker are
 * handed to that task as pause triggers. All work after a load goes through adTools.post, and
 * destroy() tears down observers, the pending task and both holders.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError

internal class BannerAdController3(
    private val adTools: AdTools,
    private val bannerContainer: BannerContainer,
    config: BannerAdUnit.BannerConfig,
    bannerAdProperties: BannerAd2,
    private val bannerStrategyListener: BannerStrategyListener,
    private val bannerAdUnitFactory: LoadRequestFactory,
) : BannerAdUnit(config, bannerAdProperties), BannerAdListener2, BannerLifecycleListener {

    init {
        IronLog.INTERNAL.verbose(
            adTools.formatMessage(
                decrypt_string.decrypt(intArrayOf(40133, 183, 160, 163, 183, 160, 182, 173, 229, 172, 171, 177, 160, 183, 179, 164, 169, 255, 229)) +
                    refreshInterval() +
                    decrypt_string.decrypt(intArrayOf(42503, 43, 39, 102, 114, 115, 104, 39, 117, 98, 97, 117, 98, 116, 111, 61, 39)) +
                    isAutoRefreshEnabled()
            )
        )
    }

    /**
     * Assigned in the second init block. Properties and init blocks run in declaration order, so
     * it is not set while the first init logs.
     */
    private var currentHolder: AdUnitHolder
    private var previousHolder: AdUnitHolder? = null
    private var currentLoader: PauseableTimeoutTask? = null

    private val session = AppLifecycleTrigger(adTools.getLifecycleManager())
    private val viewBinder = BannerContainerManager(bannerContainer)
    /**
     * With auto refresh off, the tracker is built in manual mode and onPause/onResume never touch
     * it.
     */
    private val visibilityTracker = RefreshController(refreshTriggeredManually = !isAutoRefreshEnabled())

    init {
        currentHolder = AdUnitHolder(bannerAdUnitFactory, true)
    }

    /**
     * The replaced holder is released only after the new ad is bound and reported, and with false
     * because this is not a publisher destroy.
     */
    private fun bindAdUnit(adUnitCallback: AdUnitCallback) {
        currentHolder.callback = adUnitCallback
        currentHolder.adUnit.bindView(bannerContainer.viewBinder, this)
        bannerStrategyListener.onAdLoaded(currentHolder.callback)
        previousHolder?.release(false)
        previousHolder = null
    }

    /**
     * The task is created inside adTools.post. After refreshInterval() it calls scheduleReload,
     * with the given triggers passed as pause triggers.
     */
    private fun loadWithTriggers(vararg triggers: LoadTrigger) {
        adTools.post {
            currentLoader = PauseableTimeoutTask(
                adTools = adTools,
                task = ::scheduleReload,
                timeout = refreshInterval(),
                pauseTriggers = triggers.toList()
            )
        }
    }

    /**
     * The replaced holder stays in previousHolder until the new ad binds or destroy releases it;
     * if previousHolder is already set, the replaced holder is released at once.
     */
    private fun rotateAdUnit() {
        if (previousHolder == null) {
            previousHolder = currentHolder
        } else {
            currentHolder.release(false)
        }
        // Every holder made by a refresh passes isPublisherLoad = false. Only the one built in
        // init passes true.
        currentHolder = AdUnitHolder(bannerAdUnitFactory, false)
        loadAdUnit()
    }

    private fun scheduleReload() {
        // Posting defers the rotation so it does not run inside the timer's callback.
        adTools.post(Runnable { rotateAdUnit() })
    }

    override fun onAdDetached(adUnitCallback: AdUnitCallback) {
        bindAdUnit(adUnitCallback)
        loadWithTriggers(viewBinder, session, visibilityTracker)
    }

    override fun onAdLoaded(adUnitCallback: AdUnitCallback) {
        // A load and a detach take the same path: bind, then arm the next refresh with all three
        // triggers.
        onAdDetached(adUnitCallback)
    }

    /**
     * A failed load still arms a refresh, so the slot retries after the interval. viewBinder is
     * left out because nothing new was bound.
     */
    override fun onAdLoadFailed(error: IronSourceError) {
        bannerStrategyListener.onAdLoadFailed(error)
        loadWithTriggers(session, visibilityTracker)
    }

    override fun onReady() {
        bannerStrategyListener.onReady()
    }

    override fun onFailed(error: IronSourceError) {
        bannerStrategyListener.onFailed(error)
    }

    override fun loadAdUnit() {
        currentHolder.loadAd()
    }

    override fun onPause() {
        if (isAutoRefreshEnabled()) {
            visibilityTracker.pause()
        }
    }

    override fun onResume() {
        if (isAutoRefreshEnabled()) {
            visibilityTracker.resume()
        }
    }

    /**
     * Observers stop and the pending reload is cancelled before release, so no rotation can start
     * on a destroyed controller. Both holders are released with true.
     */
    override fun destroy() {
        session.unregisterObserver()
        viewBinder.stopTracking()

        currentLoader?.cancel()
        currentLoader = null

        previousHolder?.release(true)
        previousHolder = null

        currentHolder.release(true)
    }

    /**
     * Pairs one load request with the callback it produced. callback is lateinit and set only in
     * bindAdUnit, so reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    inner class AdUnitHolder(
        bannerAdUnitFactory: LoadRequestFactory,
        isPublisherLoad: Boolean
    ) {
        val adUnit = bannerAdUnitFactory.createLoadRequest(isPublisherLoad)
        lateinit var callback: AdUnitCallback

        val adInstance
            get() = adUnit.adInstance

        fun release(isPublisherDestroy: Boolean) = adUnit.destroy(isPublisherDestroy)
        /**
         * Passes the outer controller as the listener, so load results arrive in onAdLoaded or
         * onAdLoadFailed above.
         */
        fun loadAd() = adUnit.load(this@BannerAdController3)
    }
}
