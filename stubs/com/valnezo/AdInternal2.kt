// Stand-in for the mediation SDK's core fullscreen ad internals (one ad's state machine host).
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.utils.ErrorBuilder
import java.util.UUID

class AdInternal2(
    val adFormat: LevelPlay.AdFormat,
    private val adUnitId: String,
    val config: AdConfig,
    private val adTools: AdSession,
    val adControllerFactory: FullscreenAdFactory,
    val adFactory: AdFactory,
    val provider: AppComponents,
    val currentTimeProvider: Any?,
    idFactory: Ids
) {
    class AdConfig(val bidFloor: Double? = null) {
        // Builds the unit an ad is loaded and shown through. Nothing hands it an ad unit to load, so a load reports
        // failed and a show reports no ad to show.
        open class AdUnitControllerFactory {
            open fun create(
                adTools: AdSession,
                adInstance: FullscreenListener.AdInstance,
                factory: AdUnitFactory,
                fullscreenListener: FullscreenAdUnitListener,
                listener: AdListener3
            ): AdUnitController = AdUnitController(adTools, fullscreenListener, listener)
        }

        open class AdUnitController(
            private val adTools: AdSession,
            private val fullscreenListener: FullscreenAdUnitListener,
            private val listener: AdListener3
        ) {
            open fun loadAd() {
                listener.onAdLoadFailed(ErrorBuilder.buildLoadFailedError("no ad unit to load"))
            }

            open fun showAd(activity: Activity) {
                listener.onAdShowFailed(ErrorBuilder.buildNoAdsToShowError("fullscreen"))
            }
        }
    }

    // The ad unit's tools as the fullscreen states use them.
    class UnitTools(private val adTools: AdSession) {
        private val events = AdUnitEventReporters("fullscreen")
        fun formatLog(message: String): String = adTools.formatMessage(message)
        fun getEvents(): AdUnitEventReporters = events
        fun postCallback(block: () -> Unit) = adTools.postOnUiThread(Runnable(block))
    }

    private val adId: UUID = idFactory.generateUuid()
    private var listener: Any? = null
    private var state: LevelPlayAdCallback = object : LevelPlayAdCallback {}
    private var loadData: Any? = null

    fun getAdId(): UUID = adId
    fun getAdUnitId(): String = adUnitId
    fun getIdentifier(): UUID = adId
    private val unitTools = UnitTools(adTools)
    fun getAdUnitTools(): UnitTools = unitTools
    fun getLoadData(): Any? = loadData
    fun getListener(): AdEventListener? = listener as? AdEventListener

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    fun setState(state: LevelPlayAdCallback) {
        this.state = state
    }

    fun loadAd() = state.loadAd()

    fun showAd(activity: Activity, placementName: String?) = state.showAd(activity, placementName)

    fun isReady(): Boolean = state is LevelPlayAdAdapter

    fun destroy() {
        state = object : LevelPlayAdCallback {}
        listener = null
    }

    fun handleUnexpectedCallback(message: String) {
        IronLog.INTERNAL.verbose(message)
    }

    fun reportLoadFailed(error: LevelPlayAdError) {
        IronLog.INTERNAL.verbose(error.toString())
    }

    fun reportShowFailed(error: Any?, adInfo: Any? = null) {
        IronLog.INTERNAL.verbose(error.toString())
    }
}
