// Stand-in for the mediation SDK's core AdSmash.
package com.valnezo

import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.Placement

open class AdSmash<T> : AdDataProvider {
    enum class State { NONE, LOADING, LOADED, SHOWING, DESTROYED }

    private var threadInterface: ThreadInterface? = null
    private var sessionInfo: AdSessionInfo? = null
    private var adapterConfig: AdapterConfig? = null
    protected var adapter: BaseAdAdapter<*, *>? = null
    protected var listener: T? = null
    var placement: Placement? = null
    var state: State = State.NONE
        private set
    var managerState: AdSmashEvents? = null

    constructor()

    constructor(threadInterface: ThreadInterface, sessionInfo: AdSessionInfo, adapter: BaseAdAdapter<*, *>?,
                adapterConfig: AdapterConfig, item: AdItem, listener: T) {
        this.threadInterface = threadInterface
        this.sessionInfo = sessionInfo
        this.adapter = adapter
        this.adapterConfig = adapterConfig
        this.listener = listener
        this.managerState = AdSmashEvents(adapterConfig.networkSettings.providerInstanceName ?: "")
    }

    open fun loadAd(): Unit {}
    open fun onAdLoadSuccess(adapterNativeAdData: AdapterNativeAdData, nativeAdViewBinder: AdapterNativeAdViewBinder): Unit {}

    open fun onAdLoadSuccess() {
        changeState(State.LOADED)
        (listener as? SmashLoadListener)?.onSmashLoaded(this)
    }

    open fun onAdOpened() {
        changeState(State.SHOWING)
        (listener as? AdUnitEventsHandler)?.onAdShown(this)
    }

    open fun adData(): AdData = AdData.createAdDataForNetworkAdapter(adapterConfig?.adUnitSettings, sessionInfo?.auctionId, sessionInfo?.userId)
    open fun adViewBinder(): Any? = null
    open fun isLoading(): Boolean = state == State.LOADING
    open fun isAvailable(): Boolean = state == State.LOADED
    open fun isProcessed(): Boolean = state != State.NONE
    open fun getPriority(): Int = sessionInfo?.sessionDepth ?: 0
    open fun getInstanceData(): AdSmash<T> = this

    val name: String get() = adapterConfig?.networkSettings?.providerInstanceName ?: ""
    val stateCode: Int get() = sessionInfo?.sessionDepth ?: 0

    fun threadInterface(): ThreadInterface = threadInterface ?: object : ThreadInterface {}
    fun sessionDepth(): Int? = sessionInfo?.sessionDepth
    fun changeState(newState: State) {
        IronLog.INTERNAL.verbose(withPrefix("$state -> $newState"))
        state = newState
    }
    fun isOpenPending(): Boolean = state == State.LOADED
    fun logTag(): String = withPrefix(state.name)
    fun withPrefix(message: String): String = "$name - $message"
    fun getPlacementName(): String = placement?.placementName ?: ""

    override fun toParams(event: AdEvent): MutableMap<String, Any> = HashMap()
}
