/*
 * Holds the inputs for loading one banner ad unit and maps them onto the generic AdUnitData base.
 * The Factory reads the banner configuration and network instances from the placement manager, and
 * the constructor spreads that configuration into the base-class arguments. For each network,
 * createAdData builds adapter data from the unit id, the user id and a new banner layout sized
 * from the ad's size. Equality, hashing, copying and the component functions all cover the four
 * constructor properties, as a data class would.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSourceBannerLayout
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import org.json.JSONObject

/**
 * Config values are converted on the way to the base class. The delay is divided by 1000 with
 * truncation (2500 becomes 2), the index is multiplied by 1000 (3 becomes 3000L), and -1 is passed
 * as a fixed argument.
 */
internal class BannerAdUnit2(
    override val adProperties: BannerAd2,
    override val isPublisherLoad: Boolean,
    val commonData: AuctionInput2,
    val configs: AdConfigs2,
) : AdUnitData(
    adProperties,
    isPublisherLoad,
    commonData.userIdForNetworks,
    commonData.providerList,
    commonData.publisherDataHolder,
    configs.getCappingConfig(),
    configs.getId(),
    (configs.getDelay() / 1000).toInt(),
    configs.isEnabled(),
    configs.getPriority(),
    -1,
    AdStatus(
        AdStatus.AdStatusKind.BANNER,
        configs.getCappingConfig().getRetryIntervalMs(),
        configs.getCappingConfig().getTimeoutMs(),
        configs.getIndex() * 1000L
    ),
    configs.getExpiry(),
    configs.isSticky(),
    configs.isBackfill(),
    configs.isTest()
) {

    companion object Factory {

        /**
         * Requires bannerConfigurations from the placement manager: a null manager, or a null
         * anywhere in that chain, throws IllegalStateException with the ad unit id in the message.
         * Missing instances are not an error; they become an empty provider list.
         */
        fun create(adProperties: BannerAd2, levelPlayConfig: PlacementManager?, isPublisherLoad: Boolean): BannerAdUnit2 {
            val placement = levelPlayConfig?.getConfigs()?.getAdConfigs()?.bannerConfigurations

            if (placement == null) {
                throw IllegalStateException(
                    decrypt_string.decrypt(intArrayOf(
                            11822,
                            107,
                            92,
                            92,
                            65,
                            92,
                            14,
                            73,
                            75,
                            90,
                            90,
                            71,
                            64,
                            73,
                            14
                        )
                    ) + adProperties.adUnitId + decrypt_string.decrypt(intArrayOf(
                            23225,
                            153,
                            218,
                            214,
                            215,
                            223,
                            208,
                            222,
                            204,
                            203,
                            216,
                            205,
                            208,
                            214,
                            215,
                            202
                        )
                    )
                )
            }

            val providers =
                levelPlayConfig?.getInstances(adProperties.levelPlayAdFormat, adProperties.adUnitId) ?: emptyList()

            // Only the network settings of each instance are kept. The user id and publisher data
            // holder are read from process-wide sources when the unit is created.
            return BannerAdUnit2(
                adProperties = adProperties,
                isPublisherLoad = isPublisherLoad,
                commonData = AuctionInput2(
                    userIdForNetworks = IronSourceUtils.getUserIdForNetworks(),
                    providerList = providers.map { it.networkSettings },
                    publisherDataHolder = PublisherDataHolder.getInstance()
                ),
                configs = placement
            )
        }
    }

    /**
     * Returned by getTypeKey and getTagKey, and computed once per instance at construction.
     */
    private val typeKey = decrypt_string.decrypt(intArrayOf(8304, 50, 62))
    private val tagKey = decrypt_string.decrypt(intArrayOf(22907, 54, 58, 63, 46, 36, 57, 53))

    /**
     * Each call creates a new IronSourceBannerLayout on the application context, so every network
     * adapter gets its own layout, sized from the ad's LevelPlay size.
     */
    override fun createAdData(networkSettings: NetworkSettings): AdData {
        val bannerData = AdData.createAdDataForNetworkAdapter(
            getBannerSettings(networkSettings),
            adProperties.adUnitId,
            commonData.userIdForNetworks,
            IronSourceBannerLayout(
                ContextProvider.getInstance().applicationContext,
                AdSizeTools().getBannerSize(adProperties.adSize)
            )
        )

        return bannerData
    }

    override fun getBannerSettings(networkSettings: NetworkSettings): JSONObject {
        return networkSettings.getBannerSettings()
    }

    override fun getTypeKey(): String {
        return typeKey
    }
    override fun getTagKey(): String {
        return tagKey
    }

    /**
     * Lists the four constructor properties in declaration order, the way a data class's toString
     * would.
     */
    override fun toString(): String {
        return decrypt_string.decrypt(intArrayOf(25158, 4, 39, 40, 40, 35, 52, 7, 34, 19, 40, 47, 50, 2, 39, 50, 39, 110, 39, 34, 22, 52, 41, 54, 35, 52, 50, 47, 35, 53, 123)) + adProperties + decrypt_string.decrypt(intArrayOf(23781, 201, 197, 140, 150, 181, 144, 135, 137, 140, 150, 141, 128, 151, 169, 138, 132, 129, 216)) + isPublisherLoad + decrypt_string.decrypt(intArrayOf(2607, 3, 15, 78, 75, 122, 65, 70, 91, 108, 64, 66, 66, 64, 65, 107, 78, 91, 78, 18)) + commonData + decrypt_string.decrypt(intArrayOf(41091, 175, 163, 224, 236, 237, 229, 234, 228, 240, 190)) + configs + ')'
    }

    /**
     * Each parameter defaults to the current value, so callers override only what changes; the
     * base-class state is rebuilt from the configs that are passed.
     */
    fun copyWith(adProperties: BannerAd2 = this.adProperties, isPublisherLoad: Boolean = this.isPublisherLoad, adUnitCommonData: AuctionInput2 = this.commonData, configs: AdConfigs2 = this.configs): BannerAdUnit2 {
        return BannerAdUnit2(adProperties, isPublisherLoad, adUnitCommonData, configs)
    }

    /**
     * The component functions allow destructuring into the four constructor properties in order.
     */
    operator fun component1(): BannerAd2 {
        return adProperties
    }

    operator fun component2(): Boolean {
        return isPublisherLoad
    }

    operator fun component3(): AuctionInput2 {
        return commonData
    }

    operator fun component4(): AdConfigs2 {
        return configs
    }

    /**
     * Combines the same four properties that equals compares, using the multiply-by-31 scheme, so
     * equal instances hash alike; base-class fields are left out.
     */
    override fun hashCode(): Int {
        var result: Int = adProperties.hashCode()
        result = result * 31 + (if (isPublisherLoad) 1 else 0)
        result = result * 31 + commonData.hashCode()
        result = result * 31 + configs.hashCode()
        return result
    }

    /**
     * Compares only the four constructor properties; state held only in the AdUnitData base is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAdUnit2) return false
        if (adProperties != other.adProperties) return false
        if (isPublisherLoad != other.isPublisherLoad) return false
        if (commonData != other.commonData) return false
        if (configs != other.configs) return false

        return true
    }
}
