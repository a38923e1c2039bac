// Stand-in for the mediation SDK's core AdUnitData (settings of one ad unit, subclassed per format).
package com.valnezo

import com.valnezo.mediationsdk.adunit.adapter.utility.AdData
import com.valnezo.mediationsdk.model.NetworkSettings
import org.json.JSONObject

abstract class AdUnitData(
    open val adProperties: AdBase,
    open val isPublisherLoad: Boolean,
    val userId: String?,
    var providerList: List<NetworkSettings>,
    val publisherDataHolder: PublisherDataHolder?,
    val settings: Any?,
    val maxLoadedInstances: Any?,
    val timeoutSeconds: Any?,
    val isEnabled: Any?,
    val priority: Any?,
    var auctionTrial: Int,
    val adStatus: AdStatus?,
    val loadTime: Any?,
    val firstFlag: Any?,
    val secondFlag: Any?,
    val thirdFlag: Any?
) {
    private var auctionEnabled = true
    private var fallbackEnabled = false
    private var timeoutOverride: Any? = null

    open val adTypeName: String = ""
    open val settingsKey: String = ""
    open val name: String get() = adProperties.adUnitId
    open val id: String get() = adProperties.adId.toString()

    val adUnitProperties: AdBase get() = adProperties
    val info: AdBase get() = adProperties
    val adUnitInfo: AdBase get() = adProperties
    val floor: Double? get() = adProperties.bidFloor

    fun adUnit(): AdBase = adProperties
    fun getSessionId(): String = com.valnezo.mediationsdk.SdkManager.getInstance().sessionId
    fun placementId(): String = adProperties.placement?.placementName ?: ""
    fun auctionTrial(): Int = auctionTrial
    fun instanceId(): String = adProperties.adId.toString()
    fun userId(): String? = userId
    fun extraData(): PublisherDataHolder? = publisherDataHolder
    fun getProviderSettingsList(): List<NetworkSettings> = providerList
    fun getProviderSettings(name: String): NetworkSettings? =
        providerList.firstOrNull { it.providerInstanceName == name || it.providerName == name }
    fun getAuctionSettings(): Any? = settings
    fun getBiddingTimeout(): Long = (loadTime as? Number)?.toLong() ?: 0L
    // A timeout from the auction response (setTimeout, same unit) replaces the configured one.
    fun getLoadTimeoutMillis(): Long = (((timeoutOverride ?: timeoutSeconds) as? Number)?.toLong() ?: 0L) * 1000L
    fun getMaxLoadedInstances(): Int = (maxLoadedInstances as? Number)?.toInt() ?: 1
    fun isParallelLoad(): Boolean = getMaxLoadedInstances() > 1
    fun isLoaderMode(): Boolean = adStatus != null
    fun usesLoadStrategy(): Boolean = adStatus?.isTimerEnabled == true
    fun getAdUnitSettings(): AdUnitData = this
    fun isBiddingEnabled(): Boolean = auctionEnabled
    fun isAuctionEnabled(): Boolean = auctionEnabled
    fun setAuctionEnabled(enabled: Any?) { auctionEnabled = enabled == true }
    fun setFallbackEnabled(enabled: Any?) { fallbackEnabled = enabled == true }
    fun setTimeout(timeout: Any?) { timeoutOverride = timeout }

    open fun getAdUnitSettings(providerSettings: NetworkSettings): JSONObject =
        providerSettings.getSettings(adProperties.adFormat)
    open fun getBannerSettings(networkSettings: NetworkSettings): JSONObject = networkSettings.bannerSettings
    open fun getNativeAdSettings(providerSettings: NetworkSettings): JSONObject = providerSettings.nativeAdSettings
    open fun extractRewardedVideoSettings(providerSettings: NetworkSettings): JSONObject =
        providerSettings.rewardedVideoSettings
    open fun getAdFormatName(): String = adProperties.adFormat.toString()
    open fun getLogTag(): String = adTypeName
    open fun getTypeKey(): String = adTypeName
    open fun getTagKey(): String = settingsKey
    open fun createAdData(networkSettings: NetworkSettings): AdData =
        AdData.createAdDataForNetworkAdapter(getAdUnitSettings(networkSettings), adProperties.adUnitId, userId)
    fun getAdData(providerSettings: NetworkSettings?): AdData? = providerSettings?.let { createAdData(it) }
}
