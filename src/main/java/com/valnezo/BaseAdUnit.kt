/*
 * Runs one ad unit's load and show cycle. An AdWaterfallManager built over an AdUnitTools gets a
 * callback that routes load outcomes back into this class. load applies request params, stores the
 * listener, reports the load, starts a StopWatch and asks the manager to load the instances from
 * createInstance. A successful load or refresh reports timing and schedules a timeout that calls
 * the listener's onTimeout. show and destroy cancel that pending task.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.Placement
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class BaseAdUnit(
    adTools: AdTools,
    val adUnitData: AdUnitData,
    listener: ErrorReporter,
    private val taskScheduler: TaskScheduler = TaskScheduler(TaskSchedulerFactory.create(adTools))
) {

    /**
     * Declared before displayManager because the waterfall manager's constructor takes it, and
     * properties initialize in declaration order.
     */
    val instanceManager: AdUnitTools = AdUnitTools(
        adTools,
        adUnitData,
        ManagerState.Standard
    )

    /**
     * createLoadCallback runs during construction. The returned object only reads loadListener and
     * timer when the manager invokes it later.
     */
    val displayManager: AdWaterfallManager = AdWaterfallManager(
        instanceManager,
        adUnitData,
        createLoadCallback()
    )

    /**
     * Held weakly, so the reporter can be collected once nothing else references it; callers must
     * handle a null get().
     */
    private val listenerRef: WeakReference<ErrorReporter> = WeakReference(listener)
    private val eventReporter = instanceManager.events()


    /**
     * Set by load. Until the first load, callbacks notify no one.
     */
    var loadListener: BannerAdListener2? = null

    var displayListener: BannerLifecycleListener? = null
    private var timer: StopWatch? = null
    /**
     * The single pending timeout. Any path that schedules a new one cancels the previous one
     * first.
     */
    private var scheduledTask: Scheduler.ScheduledTask? = null

    init {
        IronLog.INTERNAL.verbose(
            buildString {
                append(decrypt_string.decrypt(intArrayOf(56397, 44, 41, 11, 34, 63, 32, 44, 57, 109, 112, 109)))
                append(adUnitData.adProperties.adUnitId)
                append(decrypt_string.decrypt(intArrayOf(55823, 35, 47, 110, 107, 90, 97, 102, 123, 70, 107, 47, 50, 47)))
                append(adUnitData.name)
            }
        )
    }

    fun buildLogMessage(message: String): String = instanceManager.formatLog(message)

    val instanceId: String get() = adUnitData.instanceId()

    /**
     * The !! throws NullPointerException when the ad properties carry no placement.
     */
    val placement: Placement get() = adUnitData.adProperties.placement!!

    /**
     * A new RequestParams is built on every read; subclasses may override it.
     */
    open val requestParams: RequestParams get() = RequestParams(adUnitData.adProperties)

    /**
     * Logs the code and reason, reports the failure with the time since load started, then passes
     * the same code and reason to the listener as an IronSourceError.
     */
    fun onLoadFailed(errorCode: Int, errorReason: String) {
        val errorMsg = "${decrypt_string.decrypt(intArrayOf(50061, 232, 255, 255, 226, 255, 206, 226, 233, 232, 173, 176, 173))}$errorCode${decrypt_string.decrypt(intArrayOf(59462, 106, 102, 35, 52, 52, 41, 52, 20, 35, 39, 53, 41, 40, 102, 123, 102))}$errorReason"
        IronLog.INTERNAL.verbose(buildLogMessage(errorMsg))
        val loadDuration = StopWatch.elapsedMillis(timer)
        eventReporter.loadEvents()
            .reportFailure(loadDuration, errorCode, errorReason, adUnitData.isPublisherLoad)
        loadListener?.onAdLoadFailed(
            IronSourceError(
                errorCode,
                errorReason
            )
        )
    }

    /**
     * Cancels the pending timeout so onTimeout is not delivered while this ad is being shown; the
     * task reference itself stays set.
     */
    fun show(adInstancePresenter: AdStatus, displayListener: BannerLifecycleListener){
        this.displayListener = displayListener
        scheduledTask?.cancel()
        displayManager.showAd(adInstancePresenter)
    }

    abstract fun createInstance(): AdInstanceFactory2

    /**
     * The timer is restarted just before loading, so reported durations cover only this load.
     */
    open fun load(loadListener: BannerAdListener2) {
        IronLog.INTERNAL.verbose(instanceManager.formatLog())
        instanceManager.applyRequestParams(requestParams)
        this.loadListener = loadListener
        val isPublisherLoad = adUnitData.isPublisherLoad
        eventReporter.onLoad(isPublisherLoad)
        timer = StopWatch()
        displayManager.loadAds(createInstance())
    }

    /**
     * The destroy event is reported only for a publisher-initiated destroy; internal teardown
     * stays silent.
     */
    fun destroy(isPublisherDestroy: Boolean) {
        IronLog.INTERNAL.verbose(instanceManager.formatLog())
        scheduledTask?.cancel()
        scheduledTask = null
        displayManager.destroy()
        if (isPublisherDestroy)
            instanceManager.events().loadEvents()
                    .reportDestroy(instanceManager.destroyInfo())
    }

    /**
     * Cancelling first keeps at most one timeout pending. The delay comes from the instance
     * manager for this ad format, in milliseconds.
     */
    private fun startTimeoutTimer() {
        IronLog.INTERNAL.verbose(buildLogMessage(decrypt_string.decrypt(intArrayOf(672, 211, 212, 193, 210, 212, 201, 206, 199, 128, 197, 216, 208, 201, 210, 193, 212, 201, 207, 206, 128, 211, 195, 200, 197, 196, 213, 204, 197, 196, 128, 212, 193, 211, 203))))
        scheduledTask?.cancel()
        val adFormat = adUnitData.adProperties.adFormat
        val timeoutMs = instanceManager.loadTimeout(adFormat)
        scheduledTask = taskScheduler.schedule({
            onTimerExpired()
        }, timeoutMs.toDuration(DurationUnit.MILLISECONDS))
    }

    private fun onTimerExpired() {
        loadListener?.onTimeout()
    }

    private fun createLoadCallback(): AdListener {
        return object : AdListener {
            override fun onLoadFailed(errorCode: Int, errorReason: String) {
                this@BaseAdUnit.onLoadFailed(errorCode, errorReason)
            }

            /**
             * A refreshed ad reports a loaded event, notifies the listener through onAdRefreshed
             * and restarts the timeout.
             */
            override fun onAdReady(instance: AdInstance) {
                instanceManager.events().adEvents()
                    .onLoaded(instanceId)
                loadListener?.onAdRefreshed(AdUnitInfo(this@BaseAdUnit, instance.instanceInfo()))
                startTimeoutTimer()
            }

            /**
             * The first load reports success with its elapsed time, notifies the listener and
             * starts the timeout.
             */
            override fun onAdLoaded(instance: AdInstance) {
                val loadDuration = StopWatch.elapsedMillis(timer)
                eventReporter
                    .loadEvents()
                    .reportSuccess(loadDuration, adUnitData.isPublisherLoad)
                loadListener?.onAdLoaded(AdUnitInfo(this@BaseAdUnit, instance.instanceInfo()))
                startTimeoutTimer()
            }
        }
    }

    /**
     * Available is a single shared value, while each unavailable answer creates a new Unavailable.
     */
    open fun getAvailability(): AdPlacementInfo = if (displayManager.hasPlayableInstance())
        AdPlacementInfo.Available
    else
        AdPlacementInfo.Unavailable()


    /**
     * An inner class, so it uses the outer unit's reporter, manager and data directly.
     */
    open inner class InstanceEventListener : AdInstanceCallback {
        // Reports readiness, then calls reportError only if the weakly held reporter still exists.
        override fun onInstanceLoaded(instance: AdInstance) {
            eventReporter.adEvents()
                .onReady(instanceId)
            val handler = listenerRef.get()
            handler?.reportError()
        }

        // Logs the instance description, hands the instance to the display manager, reports the
        // failure and records the ad unit id with the tracker.
        override fun onInstanceFailed(instance: AdInstance) {
            IronLog.INTERNAL.verbose(buildLogMessage(instance.description()))
            displayManager.notifyInstanceReady(instance)
            eventReporter.adEvents()
                .onFailed(instanceId)
            instanceManager.adUnitTracker().record(adUnitData.adProperties.adUnitId)
        }
    }
}
