/*
 * Drives the native ad unit on top of the shared ad unit manager. loadPlacement rejects a missing,
 * unnamed or capped placement; otherwise it stores the placement as current and calls loadAd, and
 * createAdSmash then builds each NativeAdSmash from session and auction data plus that placement.
 * onAdLoaded passes a loaded smash's native data and view binder to the event handler. attemptLoad
 * tears down whatever ad is held and returns the manager to IDLE. getEventParams adds the current
 * placement name and load id to event data, and background use and bidding are reported as off.
 */
package com.valnezo

import android.text.TextUtils

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.ads.nativead.internal.InternalNativeAdListener
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.model.Placement

import org.json.JSONObject

/**
 * The user id, provider list and configs are wrapped in a NativeAdSession that is handed to the
 * superclass, not kept here.
 */
class NativeAdManager(
    providersList: List<NetworkSettings>?,
    configs: AdConfigs,
    userId: String?,
    publisherDataHolder: PublisherDataHolder,
    segment: IronSourceSegment?
) : AbstractAdUnitManager<NativeAdSmash, AdapterAdListener>(NativeAdSession(userId, providersList, configs), publisherDataHolder, segment),
    AdUnitEventsHandler {
    /**
     * Native ads need no extra setup beyond the superclass, so this hook is empty.
     */
    override fun onInit() {}
    override val isBackgroundAllowed: Boolean
        get() = false
    override val isBiddingEnabled: Boolean
        get() = false
    /**
     * Despite its name this only clears state: it destroys the held smash, empties the holder,
     * drops the placement and sets IDLE, and it never calls loadAd.
     */
    fun attemptLoad() {
        IronLog.INTERNAL.verbose()
        var runResult: Int
        try {
            val result = loadedAdHolder.currentSmash() as NativeAdSmash?

            if (result != null) {
                // A smash without its own session depth uses the ad unit's current one
                runResult = result.sessionDepth() ?: sessionDepthHandler.getSessionDepth(adUnitData.adUnit())
                // If eventsWrapper or its adEvents is null no destroyed event is sent, but the
                // smash is still destroyed and cleared.
                eventsWrapper?.adEvents?.reportDestroyed(runResult)
                result.destroy()
                // Both smash and ad data are reset so the holder keeps nothing from the destroyed
                // ad.
                loadedAdHolder.setSmash(null)
                loadedAdHolder.setAdData(null)
            }
            // This runs even when no smash was held, so afterwards getEventParams stops adding the
            // placement entry.
            currentPlacement = null
            setState(AbstractAdUnitManager.State.IDLE)
        } catch (t: Throwable) {
            // Any throwable is reported and then logged and sent to troubleshoot as an internal
            // error with its localized message appended; it is not rethrown, so state may be left
            // partly cleared.
            ErrorReporter2.getInstance().report(t)
            val errorReason = decrypt_string.decrypt(intArrayOf(47259, 255, 254, 232, 239, 233, 244, 226, 213,
                250, 239, 242, 237, 254, 218, 255, 187, 182, 187, 254, 227, 248, 254, 235, 239, 242, 244, 245, 187, 166,
                187)) + t.localizedMessage
            IronLog.INTERNAL.error(formatLog(errorReason))
            eventsWrapper?.troubleshoot?.internalError(errorReason)
        }
    }

    override fun getAdFormatName(): String? {
        return decrypt_string.decrypt(intArrayOf(41650, 253, 226, 229, 237, 252, 230))
    }

    override val providerName: String?
        get() = decrypt_string.decrypt(intArrayOf(64403, 221, 210))

    override fun createAdEventHandler(): AdEventHandler? {
        return AdEventHandlerImpl()
    }

    /**
     * Entries are added only for non-null values; the properties are first copied to locals so the
     * null check and the put see the same value.
     */
    override fun getEventParams(event: AdEvent): MutableMap<String, Any> {
        val records: MutableMap<String, Any> = super.getEventParams(event)
        val placement = currentPlacement
        if (placement != null) {
            records[decrypt_string.decrypt(intArrayOf(8312, 8, 20, 25, 27, 29, 21, 29, 22, 12))] = placement.placementName
        }
        val loadId = loadUuid
        if (loadId != null) {
            records[decrypt_string.decrypt(intArrayOf(34613, 90, 87, 95, 80, 86, 65, 124, 81))] = loadId
        }
        return records
    }

    fun setNativeAdListener(nativeAdListener: InternalNativeAdListener) {
        setListener(NativeAdListenerAdapter(nativeAdListener))
    }

    override fun onLoadFailed(error: IronSourceError?) {
        adEventHandler.onAdLoadFailed(error)
    }

    /**
     * There are two rejection cases. A null placement or an empty name gets the invalid-placement
     * code, and the message argument depends on which of the two it was. A capped placement gets
     * the capped code. For example, a placement named "" builds a reason and calls
     * onLoadError(code, reason, false), then returns without calling loadAd and without changing
     * currentPlacement.
     */
    fun loadPlacement(placement: Placement?) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(9690, 170, 182, 187, 185, 191, 183,
            191, 180, 174, 250, 231, 250)) + placement)
        var reason: String? = null
        // The -1 is never used: it survives only when reason stays null, and then no error is
        // raised.
        var code = -1
        if (placement == null || TextUtils.isEmpty(placement.placementName)) {
            code = PlacementHelper.invalidPlacementErrorCode(adUnitData.adUnit())
            reason = String.format(decrypt_string.decrypt(intArrayOf(29752, 91, 89, 86, 31, 76, 24, 84, 87, 89, 92,
                    24, 86, 89, 76, 81, 78, 93, 24, 89, 92, 24, 21, 24, 29, 75)),
                if (placement == null) decrypt_string.decrypt(intArrayOf(62883, 211, 207, 194, 192, 198, 206, 198,
                    205, 215, 131, 202, 208, 131, 205, 214, 207, 207)) else decrypt_string.decrypt(intArrayOf(6563,
                    211, 207, 194, 192, 198, 206, 198, 205, 215, 131, 205, 194, 206, 198, 131, 202, 208, 131, 198, 206,
                    211, 215, 218))
            )
        } else if (placementValidator.isPlacementCapped(ContextProvider.getInstance().applicationContext, placement, adUnitData.adUnit())) {
            code = PlacementHelper.placementCappedErrorCode(adUnitData.adUnit())
            reason = String.format(decrypt_string.decrypt(intArrayOf(33725, 205, 209, 220, 222, 216, 208, 216, 211,
                    201, 157, 152, 206, 157, 212, 206, 157, 222, 220, 205, 205, 216, 217)), placement.placementName)
        }
        // A non-empty reason marks a rejection, and since isEmpty is false only for non-null text,
        // the !! cannot fail here.
        if (!TextUtils.isEmpty(reason)) {
            IronLog.API.error(formatLog(reason!!))
            onLoadError(code, reason, false)
            return
        }
        // The placement must be stored before loadAd, because createAdSmash reads currentPlacement
        // when it builds each smash.
        currentPlacement = placement
        loadAd()
    }

    override fun onAdLoaded(smash: AdSmash<*>?, adInfo: AdInfo?) {
        // Only NativeAdSmash instances reach the handler; any other smash type is ignored without
        // a callback.
        if (smash is NativeAdSmash) {
            adEventHandler.onNativeAdLoaded(smash.nativeAdData, smash.nativeAdViewBinder, adInfo)
        }
    }

    override fun createAdSmash(
        providerSettings: NetworkSettings,
        adapter: BaseAdAdapter<*, AdapterAdListener>,
        sessionDepth: Int,
        currentAuctionId: String,
        item: AdItem
    ): NativeAdSmash {
        // The session info ties the smash to the native ad unit and carries the manager's session
        // id, auction data and settings, and the ad unit's extra data, along with the given depth,
        // auction id and provider settings.
        val sessionInfo = AdSessionInfo(
            IronSource.AD_UNIT.NATIVE_AD,
            adUnitData.userId(),
            sessionDepth,
            sessionId, currentAuctionId,
            auctionData,
            auctionSettings,
            providerSettings,
            adUnitData.extraData()
        )
        return NativeAdSmash(this, sessionInfo, adapter, currentPlacement, item, this)
    }

    override fun getNativeAdSettings(providerSettings: NetworkSettings): JSONObject {
        return providerSettings.getNativeAdSettings()
    }
}
