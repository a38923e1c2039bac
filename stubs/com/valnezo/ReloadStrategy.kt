// Stand-in for the mediation SDK's core banner reload strategy (holds the current reload state).
package com.valnezo

import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError

open class ReloadStrategy(
    private val refreshIntervalSeconds: Long = 0L,
    val taskScheduler: Scheduler = DefaultScheduler(),
    val timeProvider: CurrentTimeProvider = CurrentTimeProvider.Default(),
    private val bannerAdUnitFactory: BannerAdUnitFactory? = null,
    private var adUnitCallback: AdUnitCallback? = null
) {
    interface BannerAdUnitFactory {
        fun createAdUnit(isProgressive: Boolean): LoadableAdUnit
    }

    private val startTime = System.currentTimeMillis()
    var state: Any? = null
        private set

    val clock: CurrentTimeProvider get() = timeProvider

    val refreshInterval: Long
        @JvmName("refreshIntervalSeconds") get() = refreshIntervalSeconds

    fun getRefreshInterval(): Long = refreshIntervalSeconds * 1000L

    fun getElapsedTime(): Long = timeProvider.currentTimeMillis() - startTime

    fun getBannerAdUnitFactory(): BannerAdUnitFactory =
        bannerAdUnitFactory ?: throw IllegalStateException("no banner ad unit factory")

    fun getAdUnitCallback(): AdUnitCallback? = adUnitCallback

    fun setState(next: Any) {
        state = next
    }

    fun addListener(next: Any) = setState(next)

    fun execute(next: Any) = setState(next)

    fun notifyReload(next: Any) = setState(next)

    fun reloadAdUnit(adUnit: LoadableAdUnit, timing: Timing) {
        setState(ReloadTask(this, adUnit))
    }

    fun handleLoadFailure(
        error: IronSourceError?,
        currentAdUnit: LoadableAdUnit,
        metrics: Timing.TimingMetrics,
        isFallbackReload: Boolean,
        canAutoLoad: Boolean,
        loadStartTime: Long
    ) {
        logMessage("load failed: $error")
        setState(ReloadCompletedTask(this))
    }

    fun handleLoadFailure(
        error: IronSourceError?,
        adUnit: LoadableAdUnit,
        timingStrategy: Timing.FirstLoadReason,
        isNotifyWhenZeroInstance: Boolean,
        isSingleReload: Boolean,
        callback: Any?
    ) {
        logMessage("load failed: $error")
        setState(ReloadCompletedTask(this))
    }

    fun onAdUnitLoaded(
        adUnitInfo: AdUnitInfo,
        reloadingAdUnit: LoadableAdUnit,
        currentAdUnit: LoadableAdUnit,
        metrics: Timing.TimingMetrics,
        isFirstAd: Boolean,
        loadStartTime: Long
    ) {
        setState(ReloadCompletedTask(this))
    }

    fun onAdUnitLoaded(
        adUnitCallback: AdUnitCallback,
        adUnit: LoadableAdUnit,
        adInfo: Any?,
        timingStrategy: Timing.FirstLoadReason,
        singleReload: Boolean,
        callback: Any?
    ) {
        this.adUnitCallback = adUnitCallback
        setState(ReloadCompletedTask(this))
    }

    fun _receiveLoadRequest(
        error: IronSourceError?,
        currentAdUnit: LoadableAdUnit,
        metrics: Timing.TimingMetrics,
        isFallbackReload: Boolean,
        canAutoLoad: Boolean,
        loadStartTime: Long
    ) = handleLoadFailure(error, currentAdUnit, metrics, isFallbackReload, canAutoLoad, loadStartTime)

    fun _receiveAdInfo(
        adUnitCallback: AdUnitCallback,
        reloadingAdUnit: LoadableAdUnit,
        currentAdUnit: LoadableAdUnit,
        metrics: Timing.TimingMetrics,
        isFirstAd: Boolean,
        loadStartTime: Long
    ) {
        this.adUnitCallback = adUnitCallback
        setState(ReloadCompletedTask(this))
    }

    fun logError(message: String) {
        IronLog.INTERNAL.error(message)
    }

    fun logMessage(message: String) {
        IronLog.INTERNAL.verbose(message)
    }
}
