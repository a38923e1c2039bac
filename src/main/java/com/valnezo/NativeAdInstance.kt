/*
 * Wraps one native ad: show resolves the placement, builds a controller and starts it, and the
 * controller reports back through the NativeAdListener callbacks. Setters, show and destroy all
 * run their bodies through execute. On load, the ad's data and view binder are copied from a
 * holder the controller fills, so the property getters return null until a load succeeds. Listener
 * events go out through postCallback.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import java.util.UUID

/**
 * Native ad unit implementation.
 */
class NativeAdInstance(
    val adId: UUID = Ids.generateUuid(),
    private val nativeAd: AdController,
) : AdUnitBase(AdSession(IronSource.AD_UNIT.NATIVE_AD, ManagerState.AdLevel.DEFAULT)), NativeAdListener {

    /**
     * Assigned only by prepare during show; destroy before show fails on it and ends in its catch
     * block.
     */
    private lateinit var adUnit: NativeAdController
    private lateinit var placement: Placement
    /**
     * Cleared by destroy; callbacks use a safe call, so later events reach no one.
     */
    private var listener: NativeAdListener2? = null
    private var nativeAdData: AdapterNativeAdData? = null
    private var binder: AdapterNativeAdViewBinder? = null
    private var placementName: String = decrypt_string.decrypt(intArrayOf(1442))

    init {
        // Error logger tagged with this ad's id and unit id, registered on construction.
        session().getConfig().add(ErrorLogger(IronSource.AD_UNIT.NATIVE_AD, adId, getAdUnitId()))
    }

    fun setListener(listener: NativeAdListener2?) {
        execute { this.listener = listener }
    }

    fun setPlacementName(placementName: String) {
        execute { this.placementName = placementName }
    }

    fun show() {
        execute {
            // At most one show per instance: a repeat call only logs a warning.
            if (isDisplayed()) {
                IronLog.INTERNAL.warning(session().formatMessage(decrypt_string.decrypt(intArrayOf(26870, 184, 151, 130, 159, 128, 147, 214, 151, 146, 214, 154, 153, 151, 146, 214, 151, 154, 132, 147, 151, 146, 143, 214, 149, 151, 154, 154, 147, 146
                ))))
                return@execute
            }

            setDisplayed(true)

            if (!prepare()) return@execute

            adUnit.start()
        }
    }

    fun destroy() {
        execute {
            IronLog.API.info(toString())

            try {
                adUnit.destroy()
                // Cleared only if adUnit.destroy returns normally.
                listener = null
            } catch (e: Throwable) {
                ErrorReporter2.getInstance().reportCrash(e)
                IronLog.API.error(decrypt_string.decrypt(intArrayOf(14956, 8, 9, 31, 24, 30, 3, 21, 34, 13, 24, 5, 26, 9, 45, 8, 68, 69)))
            }
        }
    }

    override fun prepare(): Boolean {
        adUnit = createController()
        return true
    }

    private fun createController(): NativeAdController {
        val backingAdProvider: AdSession = session()
        // Uses the current name, so setPlacementName must precede show.
        placement = backingAdProvider.getNativePlacement(placementName)

        val correlationId = adId
        val adUnitId    = getAdUnitId()

        // Registered on the base before the controller that uses it is built.
        val unitData = NativeAdUnit3(correlationId, adUnitId, placement)
        setAdUnit(unitData)
        return NativeAdController(this, session(), unitData)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        IronLog.CALLBACK.info(toString())

        val holder = NativeAdHolder()

        // The controller fills the holder; its contents are kept for the property getters.
        adUnit.populate(holder)

        nativeAdData = holder.nativeAdData
        binder = holder.viewBinder

        // Listeners get nativeAd, the object passed at construction, not this instance.
        postCallback { listener?.onLoaded(nativeAd, adInfo) }
    }

    override fun onAdShown(adInfo: LevelPlayAdInfo) {
        postCallback { listener?.onShown(nativeAd, adInfo) }
    }

    override fun onNativeAdLoadFailed(error: IronSourceError) {
        val idString = adId.toString()
        val adError = LevelPlayAdError(error, idString, getAdUnitId())

        postCallback { listener?.onLoadFailed(nativeAd, adError) }
    }

    // Properties
    val advertiser: String?
        get() = nativeAdData?.advertiser

    val body: String?
        get() = nativeAdData?.body

    val callToAction: String?
        get() = nativeAdData?.callToAction

    val icon: NativeAdData.NativeImage?
        get() {
            // Copied into the public image type; null when no data is loaded or it has no icon.
            val icon = nativeAdData?.icon
            return if (icon != null) {
                NativeAdData.NativeImage(icon.drawable, icon.uri)
            } else {
                null
            }
        }

    val viewBinder: AdapterNativeAdViewBinder?
        get() = binder

    val title: String?
        get() = nativeAdData?.title
}
