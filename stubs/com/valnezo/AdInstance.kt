// Stand-in for the mediation SDK's core waterfall instance (one network instance of an ad unit).
package com.valnezo

import com.unity3d.mediation.LevelPlayAdInfo
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData

open class AdInstance(
    val data: AdData2? = null,
    val payload: AdInstancePayload? = null
) {
    var loadedAdInfo: LevelPlayAdInfo? = null
    var adItem: AdItem = AdItem()
    var instanceType: Int = 0
    var auctionId: String? = null
    var sessionKey: String? = null
    var priority: Int = 0
    var performance: AuctionPerformanceItem = AuctionPerformanceItem(AuctionData.Performance.NOT_SET)
    var excluded = false
    var loaded = false
    var pending = false
    var prioritized = false
    /** Parameters the instance was created with, read by ConfigUtils. */
    var headers: Map<String, String>? = null
    var createdAt: String = ""
    private var selected = false
    private var discarded = false

    fun adInfo(): LevelPlayAdInfo = loadedAdInfo ?: throw IllegalStateException("instance not loaded")
    fun instanceInfo(): LevelPlayAdInfo? = loadedAdInfo

    fun getInstanceName(): String = data?.getInstanceName() ?: payload?.providerName ?: ""
    fun instanceName(): String = getInstanceName()
    fun getName(): String = getInstanceName()
    fun description(): String = "${getAdUnit()} ${getInstanceName()}"

    fun getAdUnit(): IronSource.AD_UNIT = payload?.adFormat ?: IronSource.AD_UNIT.INTERSTITIAL
    fun adUnit(): IronSource.AD_UNIT = getAdUnit()
    @JvmName("adItemOf")
    fun getAdItem(): AdItem = adItem
    @JvmName("instanceTypeOf")
    fun getInstanceType(): Int = instanceType
    @JvmName("auctionIdOf")
    fun getAuctionId(): String? = auctionId
    @JvmName("sessionKeyOf")
    fun getSessionKey(): String? = sessionKey
    fun getInstanceData(): AdInstance = this
    @JvmName("priorityOf")
    fun getPriority(): Int = priority

    fun isExcluded(): Boolean = excluded
    fun isLoaded(): Boolean = loaded
    fun isPending(): Boolean = pending
    fun isPrioritized(): Boolean = prioritized
    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    val isPlayable: Boolean
        get() = loaded && !discarded

    /** What the instance's network adapter gets to load and show its ad. */
    fun adData(): AdData? = data?.let { it.adUnitData.createAdData(it.providerSettings) }

    /** The instance's network adapter loads it: once the adapter reports it loaded, the listener hears it. */
    open fun load(listener: InstanceListener) {
        payload?.adapter?.loadAd(adData(), ContextProvider.getInstance().applicationContext, object : AdapterAdListener {
            override fun onAdLoadSuccess() {
                loaded = true
                if (loadedAdInfo == null) {
                    val adUnit = data?.adUnitData?.adProperties
                    loadedAdInfo = LevelPlayAdInfo(adUnit?.adId.toString(), adUnit?.adUnitId, "", adUnit?.levelPlayAdFormat?.getValue(),
                        adUnit?.placement?.placementName ?: "", payload?.providerName, getInstanceName())
                }
                listener.onInstanceLoaded(this@AdInstance)
            }
        })
    }

    open fun show(presenter: Any?) {
        loaded = false
    }

    fun discard() {
        discarded = true
        loaded = false
    }

    open fun destroy() {
        discard()
    }
}
