/*
 * Describes an interstitial ad unit from the ad's base properties, a publisher-load flag, auction
 * input and the interstitial configuration, and passes selected config fields up to AdUnitData.
 * Factory.create builds one from a PlacementManager: it reads the interstitial configurations and
 * instances, collects each instance's NetworkSettings, and wraps them with the network user id and
 * the shared PublisherDataHolder. The class writes by hand the members a data class would
 * generate, so equality, hashing, copying and destructuring cover only the four constructor
 * properties.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import org.json.JSONObject

/**
 * The superclass gets the capping config's retry interval and timeout as the AdStatus timings. It
 * gets -1 both as a plain Int argument and as the last Long of the AdStatus. The other arguments
 * come straight from configs and the auction input.
 */
class InterstitialAdUnit(
    override val adProperties: AdBase,
    override val isPublisherLoad: Boolean,
    val adUnitCommonData: AuctionInput,
    val configs: InterstitialConfig,
) :
    AdUnitData(
        adProperties,
        isPublisherLoad,
        adUnitCommonData.userId,
        adUnitCommonData.providerList,
        adUnitCommonData.publisherDataHolder,
        configs.cappingConfig,
        configs.capCount,
        configs.timeoutSeconds,
        ((configs.isEnabled)),
        configs.priority,
        -1,
        AdStatus(
            AdStatus.AdStatusKind.Standard,
            ((configs.cappingConfig.retryIntervalMs)),
            ((configs.cappingConfig.timeoutMs)),
            ((-1L))
        ),
        configs.loadTime,
        configs.isBidding,
        configs.isSticky,
        configs.isBackfill
    ) {

    /**
     * Both names are decoded from int arrays in property initializers, so decoding runs again for
     * every instance constructed.
     */
    override val adTypeName = decrypt_string.decrypt(intArrayOf(46203, 50, 40))
    override val settingsKey = decrypt_string.decrypt(intArrayOf(18529, 44, 32, 37, 52, 62, 40, 50))

    /**
     * Returns the provider's interstitial-specific settings object as is.
     */
    override fun getAdUnitSettings(providerSettings: NetworkSettings): JSONObject {
        val interstitialSettings = providerSettings.getInterstitialSettings()
        return interstitialSettings
    }

    companion object Factory {
        fun create(
            adProperties: AdBase,
            levelPlayConfig: PlacementManager?,
            isPublisherLoad: Boolean
        ): InterstitialAdUnit {
            // If any link in the chain is null, including levelPlayConfig itself, this throws
            // IllegalStateException with the ad format in its message. The check runs before any
            // instances are looked up.
            val configs = levelPlayConfig?.getConfigs()?.getAdConfigs()?.interstitialConfigurations
                ?: throw IllegalStateException(StringBuilder(decrypt_string.decrypt(intArrayOf(45266, 151, 160, 160, 189, 160, 242, 181, 183, 166, 166, 187, 188, 181, 242))).append(adProperties.adFormat).append(decrypt_string.decrypt(intArrayOf(42900, 180, 247, 251, 250, 242, 253, 243, 225, 230, 245, 224, 253, 251, 250, 231))).toString())
            // If no instance list comes back, an empty list is used, and the unit is still built
            // with no network settings.
            val instances =
                levelPlayConfig?.getInstances(
                    adProperties.levelPlayAdFormat,
                    adProperties.adUnitId
                ) ?: emptyList()
            val userIdForNetworks = IronSourceUtils.getUserIdForNetworks()
            // The network settings keep the order of the instances returned for this format and ad
            // unit id.
            val list = ArrayList<NetworkSettings>()
            for (instance in instances) {
                list.add(instance.networkSettings)
            }
            val publisherDataHolder = PublisherDataHolder.getInstance()
            val adUnitData = AuctionInput(userIdForNetworks, list, publisherDataHolder)
            return InterstitialAdUnit(adProperties, isPublisherLoad, adUnitData, configs)
        }
    }

    override fun toString(): String {
        // Lists the four constructor properties in declaration order and ends with a closing
        // parenthesis.
        return StringBuilder(decrypt_string.decrypt(intArrayOf(27662, 71, 96, 122, 107, 124, 125, 122, 103, 122, 103, 111, 98, 79, 106, 91, 96, 103, 122, 74, 111, 122, 111, 38, 111, 106, 94, 124, 97, 126, 107, 124, 122, 103, 107, 125, 51))).append(adProperties).append(decrypt_string.decrypt(intArrayOf(11032, 52, 56, 113, 107, 72, 109, 122, 116, 113, 107, 112, 125, 106, 84, 119, 121, 124, 37))).append(isPublisherLoad).append(decrypt_string.decrypt(intArrayOf(18172, 208, 220, 157, 152, 169, 146, 149, 136, 191, 147, 145, 145, 147, 146, 184, 157, 136, 157, 193))).append(adUnitCommonData).append(decrypt_string.decrypt(intArrayOf(4007, 139, 135, 196, 200, 201, 193, 206, 192, 212, 154))).append(configs).append(')').toString()
    }

    // region data class
    operator fun component1(): AdBase = adProperties

    fun component2(): Boolean = isPublisherLoad

    fun component3(): AuctionInput = adUnitCommonData

    fun component4(): InterstitialConfig = configs

    /**
     * copy calls the primary constructor again, so the superclass arguments are recomputed from
     * the given configs and auction input.
     */
    fun copy(
        adProperties: AdBase = this.adProperties,
        isPublisherLoad: Boolean = this.isPublisherLoad,
        adUnitCommonData: AuctionInput = this.adUnitCommonData,
        configs: InterstitialConfig = this.configs
    ): InterstitialAdUnit {
        return InterstitialAdUnit(adProperties, isPublisherLoad, adUnitCommonData, configs)
    }

    /**
     * Uses the usual multiply-by-31 combination, wrapping silently on Int overflow. For example,
     * with component hashes 1 and 2 and 3 and the publisher flag true, the result is
     * ((1*31+1)*31+2)*31+3 = 30817.
     */
    override fun hashCode(): Int {
        var result = adProperties.hashCode()
        result = result * 31 + (if (isPublisherLoad) 1 else 0)
        result = result * 31 + adUnitCommonData.hashCode()
        result = result * 31 + configs.hashCode()
        return result
    }

    /**
     * Compares the same four properties that hashCode uses, so equal units hash equally. State
     * held only in the superclass is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialAdUnit) return false

        if (adProperties != other.adProperties) return false
        if (isPublisherLoad != other.isPublisherLoad) return false
        if (adUnitCommonData != other.adUnitCommonData) return false
        if (configs != other.configs) return false

        return true
    }

    //endregion
}
