/*
 * Drives one fullscreen ad unit through load and show. loadAd records a start time and passes an
 * instance factory to the AdWaterfallManager. The manager's listener callbacks report load events,
 * restart a single scheduled timer and notify the LoadListener. When that timer fires, the
 * listener gets onLoaded and the manager releases its instances. show checks for a playable
 * instance and for placement and ad-unit capping before asking the manager to show. Instances are
 * built with AdUnit2 as their FullscreenCallbacks, so their open, show, click, close and reward
 * events return here and are forwarded to the DisplayListener or adCallback.
 */
package com.valnezo

import android.app.Activity

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Fullscreen ad unit that loads its instances through a waterfall manager and shows a ready one.
 */
class AdUnit2(
    private val sdkCore: SdkCore,
    private val sessionContext: AdTools,
    private val adSettings: AdUnitData,
    var adCallback: AdCallback,
    instanceManagerFactory: InstanceManagerFactory? = null,
    private val instanceFactory: ((AdData2, AdInstancePayload, FullscreenCallbacks) -> FullscreenAdInstance)? = null,
    private val scheduler: Scheduler = DefaultScheduler(SchedulerExecutors.executorFor(sessionContext)),
    private val timeProvider: CurrentTimeProvider = CurrentTimeProvider.Default(),

    ) : FullscreenCallbacks {

    /**
     * Replaced on every loadAd call and null until the first one, so load callbacks that arrive
     * earlier are skipped by the safe calls.
     */
    private var loadListener: LoadListener? = null
    /**
     * Set by show and null before it, so onAdShowFailed and onAdShown notify nobody if they fire
     * without a prior show call.
     */
    private var displayListener: DisplayListener? = null

    /**
     * Both getters read adSettings again on each access rather than caching the value.
     */
    private val adFormat: LevelPlay.AdFormat get() = adSettings.adUnit().levelPlayAdFormat
    private val placementId get() = adSettings.placementId()

    /**
     * onLoadedWithInfo fires for each instance load, onAdInfoChanged when an instance becomes
     * ready, and onLoaded only when the scheduled timer fires.
     */
    interface LoadListener {
        fun onLoaded(adUnit: AdUnit2)
        fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo)
        fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError)
        fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo)
    }

    interface DisplayListener {
        fun onShown(adUnit: AdUnit2)

        fun onShowFailed(adUnit: AdUnit2, error: IronSourceError)
    }

    private fun createInstanceListener(): AdListener = object : AdListener {
        override fun onLoadFailed(errorCode: Int, errorReason: String) {
            // Elapsed time since loadAd; if loadAd never ran, loadStartTime is null and 0 is
            // reported. For example, a start of 1000 and a now of 1350 gives 350.
            val duration = loadStartTime?.let { startTime ->
                timeProvider.now() - startTime
            }

            sessionContext
                .events()
                .loadEvents()
                .loadFailed(
                    duration ?: 0L,
                    errorCode,
                    errorReason,
                    adSettings.auctionTrial()
                )

            loadListener?.onLoadFailed(
                this@AdUnit2,
                IronSourceError(errorCode, errorReason)
            )
        }

        override fun onAdLoaded(instance: AdInstance) {
            sessionContext.events().adUnitEvents().instanceLoaded(placementId)
            // Each instance load restarts the timer, so onLoaded fires one load-timeout period
            // after the latest load or ready callback.
            scheduleTimeout()
            loadListener?.onLoadedWithInfo(
                adUnit = this@AdUnit2,
                adInfo = instance.adInfo()
            )
        }

        override fun onAdReady(instance: AdInstance) {
            val duration = loadStartTime?.let { startTime ->
                timeProvider.now() - startTime
            }

            sessionContext.events().loadEvents().loadSucceeded(duration ?: 0L, adSettings.auctionTrial())
            scheduleTimeout()
            loadListener?.onAdInfoChanged(
                adUnit = this@AdUnit2,
                adInfo = instance.adInfo()
            )
        }
    }


    /**
     * The listener only reads loadStartTime when a callback runs, so it can be created here even
     * though loadStartTime is declared later.
     */
    private val instanceManager: AdWaterfallManager = run {
        val instanceListener = createInstanceListener()
        if (instanceManagerFactory != null) {
            // An injected factory must return an AdWaterfallManager; any other type makes this
            // cast throw ClassCastException while AdUnit2 is being constructed.
            instanceManagerFactory.create(instanceListener) as AdWaterfallManager
        } else {
            AdWaterfallManager(
                sessionContext,
                adSettings,
                instanceListener
            )
        }
    }

    private var loadStartTime: Long? = null

    /**
     * Checks whether an ad can be shown: a playable instance exists and neither
     * the placement nor the ad unit is capped.
     */
    private fun checkAvailability(): Availability<Unit> {
        val availabilityProvider = instanceManager.hasPlayableInstance()

        // The first failing check wins. With no playable instance, error 509 is returned even if
        // the placement is also capped.
        return when {
            // 1. Check if any loaded instance can be shown
            !availabilityProvider -> Availability.Failure(
                IronSourceError(
                    509,
                    decrypt_string.decrypt(intArrayOf(16586, 185, 162, 165, 189, 234, 169, 171, 166, 166, 175, 174, 234, 189, 162, 163, 166, 175, 234, 171, 174, 234, 191, 164, 163, 190, 234, 163, 185, 234, 164, 165, 190, 234, 184, 175, 171, 174, 179, 234, 190, 165, 234, 185, 162, 165, 189))
                )
            )

            // 2. Check if we are capped on the placement
            sdkCore.getAdTimer().getAdInstance(placementId, adFormat).isCapped -> {
                Availability.Failure(
                    IronSourceError(
                        524,
                        decrypt_string.decrypt(intArrayOf(34436, 244, 232, 229, 231, 225, 233, 225, 234, 240, 164)) + placementId + decrypt_string.decrypt(intArrayOf(21592, 120, 49, 43, 120, 59, 57, 40, 40, 61, 60))
                    )
                )
            }

            // 3. Check if we are capped on the ad unit
            sdkCore.adUnitCapping().check(adSettings.adUnit().adUnitId).isCapped() -> {
                Availability.Failure(
                    IronSourceError(
                        530,
                        decrypt_string.decrypt(intArrayOf(40386, 163, 166, 151, 172, 171, 182, 139, 166, 226)) + adSettings.adUnit().adUnitId + decrypt_string.decrypt(intArrayOf(21592, 120, 49, 43, 120, 59, 57, 40, 40, 61, 60))
                    )
                )
            }

            // Ready to show
            else -> {
                Availability.Success(Unit)
            }
        }

    }

    /**
     * At most one timer is pending, because scheduleTimeout cancels the previous task before
     * storing a new one.
     */
    private var timeoutTask: Scheduler.Task? = null

    /**
     * Schedules the end of the ad load operation; when it fires, the load listener
     * is notified and the instance manager is released.
     */
    private fun scheduleTimeout() {
        // Cancelling first stops an older timer from firing onTimeout a second time.
        timeoutTask?.cancel()
        val timeoutMillis = adSettings.getLoadTimeoutMillis()
        val timeoutDuration = timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
        timeoutTask = scheduler.schedule(Runnable { onTimeout() }, timeoutDuration)
    }

    private fun createAdInstance(data: AdData2, payload: AdInstancePayload): AdInstance {
        // An injected instanceFactory takes precedence. Either way, AdUnit2 is passed as the
        // callbacks, so instance events reach the overrides below.
        val factory = instanceFactory ?: ::createFullscreenInstance
        return factory.invoke(data, payload, this@AdUnit2)
    }

    private fun createFullscreenInstance(
        data: AdData2,
        payload: AdInstancePayload,
        listener: FullscreenCallbacks
    ): FullscreenAdInstance {
        // Each instance gets its own AdTools derived from the session context at the AD_INSTANCE
        // level.
        val instanceContext = AdTools(sessionContext, ManagerState.AdLevel.AD_INSTANCE)
        return FullscreenAdInstance(
            instanceContext,
            data,
            payload,
            listener
        )
    }

    private fun onTimeout() {
        loadListener?.onLoaded(this)
        // Releasing the instances here means a later show depends on what the manager still holds.
        instanceManager.releaseInstances()
    }

    fun loadAd(loadListener: LoadListener) {
        IronLog.INTERNAL.verbose(sessionContext.formatMessage())

        this.loadListener = loadListener

        // This start time is what onLoadFailed and onAdReady subtract from to report load
        // durations; calling loadAd again resets it.
        loadStartTime = timeProvider.now()
        sessionContext.setLoadInfo(AdUnitLoadInfo(adSettings.adUnit()))

        val instanceFactory = AdInstanceFactory2 { data, payload -> createAdInstance(data, payload) }
        sessionContext.events().loadEvents().loadStarted(adSettings.auctionTrial())

        instanceManager.loadAds(instanceFactory)
    }

    fun show(activity: Activity, displayListener: DisplayListener) {
        IronLog.INTERNAL.verbose(sessionContext.formatMessage())

        this.displayListener = displayListener

        // The show request is recorded before availability is checked, so it is logged even when
        // the show then fails.
        sessionContext.events().adUnitEvents().showRequested(activity, placementId)

        checkAvailability().let { adAvailabilityStatus ->
            if (adAvailabilityStatus is Availability.Failure) {
                val error = adAvailabilityStatus.error
                IronLog.INTERNAL.verbose(sessionContext.formatMessage(error.errorMessage))
                sessionContext.events().adUnitEvents().showFailed(
                    placementId,
                    error.errorCode,
                    error.errorMessage,
                    decrypt_string.decrypt(intArrayOf(5897))
                )
                displayListener.onShowFailed(this@AdUnit2, error)
                // On failure, the method returns without touching the timer or the manager.
                return
            }
        }

        // Cancelling the pending timer stops onTimeout from releasing instances while one is being
        // shown.
        timeoutTask?.cancel()
        instanceManager.showAd(StringUtils(activity))
    }

    /**
     * Records the impression for the placement and reports it once the placement is capped.
     */
    private fun reportImpression() {
        // Copies the computed getter once. With an empty placement id, no impression is recorded
        // and no capping event is sent.
        val placementId = placementId
        if (placementId.isNotEmpty()) {
            // The impression is recorded before the cap is read, so the impression that reaches
            // the cap is the one that reports it.
            sdkCore.getAdTimer().recordImpression(placementId, adFormat)

            with(sdkCore.getAdTimer().getAdInstance(placementId, adFormat)) {
                if (isCapped) {
                    sessionContext.events().adUnitEvents().placementCapped(placementId, getTypeName())
                }
            }
        }
    }

    override fun onAdClicked(instance: AdInstance) {
        sessionContext.events().adUnitEvents().clicked(placementId)
        adCallback.onClicked()
    }

    override fun onAdShowFailed(fullscreenInstance: FullscreenAdInstance, error: IronSourceError) {
        IronLog.INTERNAL.verbose(sessionContext.formatMessage(error.toString()))
        sessionContext.events().adUnitEvents().showFailed(
            placementId,
            error.errorCode,
            error.errorMessage,
            decrypt_string.decrypt(intArrayOf(14714))
        )
        displayListener?.onShowFailed(this@AdUnit2, error)
    }

    override fun onAdOpened(instance: AdInstance) {
        // Tells the manager which instance opened, before the open event and the session-depth
        // increase are reported.
        instanceManager.notifyInstanceReady(instance)
        sessionContext.events().adUnitEvents().opened(placementId)

        sdkCore.getReportFactory().increaseSessionDepth(adFormat)
    }

    override fun onAdShown(fullscreenInstance: FullscreenAdInstance) {
        sessionContext.events().adUnitEvents().showSucceeded(placementId)
        displayListener?.onShown(this@AdUnit2)
        // reportImpression and the shared per-ad-unit count both run only after the display
        // listener has been told the ad was shown.
        reportImpression()
        AdUnitImpressions.SHARED.record(
            adSettings.adUnit().adUnitId
        )
    }

    override fun onAdClosed(fullscreenInstance: FullscreenAdInstance) {
        sessionContext.events().adUnitEvents().closed(placementId)
        adCallback.onClosed()
    }

    override fun onAdRewarded(fullscreenInstance: FullscreenAdInstance, reward: LevelPlayReward) {
        IronLog.INTERNAL.verbose(sessionContext.formatMessage(fullscreenInstance.logDescription()))
        adCallback.onRewarded(reward)
    }

    /**
     * Comes from the manager's next instance and is null when it has none.
     */
    val adInfo: LevelPlayAdInfo?
        get() = instanceManager.getNextInstance()?.adInfo()
}
