// Stand-in for the mediation SDK's core AbstractAdUnitManager (older ad unit manager: builds one smash per network and loads them in waterfall order).
package com.valnezo

import android.content.Context
import com.valnezo.mediationsdk.AdapterFactory
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.model.Placement
import org.json.JSONObject
import java.util.UUID

abstract class AbstractAdUnitManager<Smash : AdSmash<*>, Listener>(
    request: AuctionRequest,
    publisherDataHolder: PublisherDataHolder,
    segment: IronSourceSegment?
) : ThreadInterface, AdUnitEventsHandler {
    enum class State { IDLE, LOADING, READY_TO_SHOW, SHOWING }

    class ManagerData(private val request: AuctionRequest, private val publisherDataHolder: PublisherDataHolder) {
        fun adUnit(): IronSource.AD_UNIT = request.adUnit
        fun userId(): String? = request.userId
        fun extraData(): PublisherDataHolder = publisherDataHolder
        fun providers(): List<NetworkSettings> = request.providerList ?: emptyList()
    }

    class LoadedAdHolder {
        private var smash: AdSmash<*>? = null
        private var adData: Any? = null
        fun currentSmash(): AdSmash<*>? = smash
        fun setSmash(smash: AdSmash<*>?) { this.smash = smash }
        fun setAdData(adData: Any?) { this.adData = adData }
    }

    class SessionDepthHandler {
        private val depths = HashMap<IronSource.AD_UNIT, Int>()
        fun getSessionDepth(adUnit: IronSource.AD_UNIT): Int = depths[adUnit] ?: 1
        fun increase(adUnit: IronSource.AD_UNIT) { depths[adUnit] = getSessionDepth(adUnit) + 1 }
    }

    class PlacementValidator {
        // Asks the SDK core's capping; the ad unit maps to its format as AdBase maps it.
        fun isPlacementCapped(context: Context?, placement: Placement, adUnit: IronSource.AD_UNIT): Boolean =
            SdkCore.getInstance().getAdTimer()
                .getAdInstance(placement.placementName, AdBase(adUnit, UUID.randomUUID(), "").levelPlayAdFormat).isCapped
    }

    val adUnitData = ManagerData(request, publisherDataHolder)
    val segment: IronSourceSegment? = segment
    val loadedAdHolder = LoadedAdHolder()
    val sessionDepthHandler = SessionDepthHandler()
    val placementValidator = PlacementValidator()
    var eventsWrapper: AdUnitEvents? = AdUnitEvents(request.adUnit.name)
    var currentPlacement: Placement? = null
    val sessionId: String = SdkManager.getInstance().sessionId
    var auctionData: Any? = null
    val auctionSettings: Any? = request.auctionSettings
    var loadUuid: String? = null
    private var managerState = State.IDLE
    private val smashes = ArrayList<Smash>()
    val adEventHandler: AdEventHandler by lazy { createAdEventHandler() ?: object : AdEventHandler() {} }

    init {
        onInit()
    }

    abstract fun onInit()
    abstract val isBackgroundAllowed: Boolean
    abstract val isBiddingEnabled: Boolean
    abstract val providerName: String?
    abstract fun getAdFormatName(): String?
    abstract fun createAdEventHandler(): AdEventHandler?
    abstract fun onLoadFailed(error: IronSourceError?)
    abstract fun onAdLoaded(smash: AdSmash<*>?, adInfo: AdInfo?)
    abstract fun createAdSmash(providerSettings: NetworkSettings, adapter: BaseAdAdapter<*, Listener>, sessionDepth: Int,
                               currentAuctionId: String, item: AdItem): Smash
    abstract fun getNativeAdSettings(providerSettings: NetworkSettings): JSONObject

    open fun getEventParams(event: AdEvent): MutableMap<String, Any> = HashMap()

    fun setState(state: State) {
        IronLog.INTERNAL.verbose(formatLog("$managerState -> $state"))
        managerState = state
    }

    fun formatLog(message: String): String = "${getAdFormatName()} - $message"

    fun setListener(listener: NativeAdListenerAdapter) {
        (adEventHandler as? AdEventHandlerImpl)?.setListener(listener)
    }

    fun onLoadError(code: Int, reason: String, isNoFill: Boolean) {
        setState(State.IDLE)
        onLoadFailed(IronSourceError(code, reason))
    }

    /** Builds one smash per network of the ad unit and loads the first of the waterfall; a failed smash hands on to the next. */
    @Suppress("UNCHECKED_CAST")
    fun loadAd() {
        setState(State.LOADING)
        loadUuid = UUID.randomUUID().toString()
        smashes.clear()
        val depth = sessionDepthHandler.getSessionDepth(adUnitData.adUnit())
        for (providerSettings in adUnitData.providers()) {
            val adapter = AdapterFactory.getInstance().createAdapter(providerSettings, adUnitData.adUnit(), UUID.randomUUID())
                as BaseAdAdapter<*, Listener>
            smashes.add(createAdSmash(providerSettings, adapter, depth, loadUuid!!, AdItem()))
        }
        val first = smashes.firstOrNull()
        if (first == null) {
            onLoadError(PlacementHelper.invalidPlacementErrorCode(adUnitData.adUnit()), formatLog("no networks to load"), true)
            return
        }
        first.loadAd()
    }

    fun onSmashLoaded(smash: AdSmash<*>) {
        loadedAdHolder.setSmash(smash)
        sessionDepthHandler.increase(adUnitData.adUnit())
        setState(State.READY_TO_SHOW)
        onAdLoaded(smash, null)
    }

    override fun onAdFailed(error: IronSourceError?, adSmash: AdSmash<*>?) {
        val next = smashes.indexOfFirst { it === adSmash } + 1
        if (next in 1 until smashes.size) {
            smashes[next].loadAd()
            return
        }
        onLoadError(error?.errorCode ?: 0, error?.errorMessage ?: "", false)
    }

    override fun onAdShown(adSmash: AdSmash<*>?) {
        setState(State.SHOWING)
    }

    override fun onAdClicked(adSmash: AdSmash<*>?) {
        IronLog.INTERNAL.verbose(formatLog("clicked"))
    }

    override fun onAdClosed(adSmash: AdSmash<*>?) {
        setState(State.IDLE)
    }
}
