// Stand-in for the mediation SDK's core fullscreen load/show strategy (holds the current state and the listener).
package com.valnezo

import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError

open class AdStrategy(
    val placementId: String?,
    private val loadTimeout: Long,
    val unitProvider: UnitProvider,
    private val factory: Factory
) : AdUnit2.LoadListener, AdUnit2.DisplayListener {
    interface Listener {
        fun notifyLoad() {}
        fun onLoaded(adInfo: LevelPlayAdInfo) {}
        fun onLoadFailed(error: IronSourceError?) {}
        fun onOpened() {}
        fun onClosed() {}
        fun onShowFailed(error: IronSourceError?) {}
        fun onAdShowFailed(error: IronSourceError) {}
        fun onAdLoaded(adInfo: LevelPlayAdInfo) {}
        fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
        fun onInfoChanged(adInfo: LevelPlayAdInfo) {}
        fun setAdInfo(adInfo: LevelPlayAdInfo) {}
    }

    interface UnitProvider {
        fun getAdUnit(isMultiple: Boolean, placementId: String?): AdUnit2
    }

    interface Factory {
        fun createAdUnit(isProgressive: Boolean, loadTimeout: Long): AdUnit2
    }

    @get:JvmName("listenerValue")
    var listener: Listener = object : Listener {}
    var loadState: AdUnitListener2? = null
    var callback: AdUnitListener2? = null
    private var state: AdUnitListener2 = object : AdUnitListener2 {}

    fun getFactory(): Factory = factory
    fun getLoadTimeout(): Long = loadTimeout
    fun getStateHandler(): AdUnitListener2 = state
    fun getListener(): Listener = listener

    fun submit(next: AdUnitListener2) {
        state = next
    }

    fun handle(next: AdUnitListener2) = submit(next)

    fun setState(next: AdUnitListener2) = submit(next)

    // The SDK names the next load state its listener.
    fun setListener(next: AdUnitListener2) = submit(next)

    fun loadAd() {
        state.loadAd()
    }

    fun log(message: String) {
        IronLog.INTERNAL.verbose(message)
    }

    fun fail(message: String) {
        IronLog.INTERNAL.error(message)
    }

    fun onUnexpectedEvent(message: String) {
        IronLog.INTERNAL.verbose(message)
    }

    fun reportStatus(reason: String?) {
        IronLog.INTERNAL.verbose(reason.toString())
    }

    // Events of the ad unit go to the current state; the end of the load operation carries none.
    override fun onLoaded(adUnit: AdUnit2) {
    }

    override fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        state.onAdLoaded(adInfo)
    }

    override fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError) {
        state.onLoadFailed(error)
    }

    override fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        state.onAdInfoChanged(adInfo)
    }

    override fun onShown(adUnit: AdUnit2) {
        adUnit.adInfo?.let { state.onAdShowed(it) }
    }

    override fun onShowFailed(adUnit: AdUnit2, error: IronSourceError) {
        state.onShowFailed(error)
    }
}
