/*
 * Holds one ad unit's properties, auction input and ad configurations, and passes values derived
 * from the configurations up to AdUnitData at construction. createInstance gathers these from a
 * PlacementManager. It requires native ad configurations, looks up the provider instances for the
 * ad format and unit id, and wraps their network settings with the networks' user id and the
 * shared publisher data. The class then behaves like a data class over its three constructor
 * values, with copyWith, componentN, equals, hashCode and toString all built on them.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import org.json.JSONObject

/**
 * The load timeout is divided by 1000 with integer truncation before being passed, so 15500
 * becomes 15.
 */
class AdUnitInstance2(
    override val adProperties: AdBase,
    private val adUnitCommonData: AuctionInput,
    private val configs: AdConfigs
) : AdUnitData(
    adProperties,
    true,
    adUnitCommonData.userId,
    adUnitCommonData.providerList,
    adUnitCommonData.publisherDataHolder,
    configs.getAuctionSettings(),
    configs.getLoadAmount(),
    (configs.getLoadTimeout() / 1000).toInt(),
    configs.isAdvancedLoading(),
    configs.getDelayLoadFailure(),
    -1,
    AdStatus(
        AdStatus.AdStatusKind.DEFAULT,
        configs.getAuctionSettings().getRetryIntervalMs(),
        configs.getAuctionSettings().getTimeoutMs(),
        -1L
    ),
    configs.getBiddingTimeout(),
    configs.isParallelInit(),
    configs.isWaitForInit(),
    if (configs.isSharedThread()) true else false
) {
    override val name: String =
        decrypt_string.decrypt(intArrayOf(7127, 153, 150))
    override val id: String =
        decrypt_string.decrypt(intArrayOf(17554, 223, 211, 214, 199, 205, 220, 198))


    /**
     * Factory for [AdUnitInstance2]
     *
     * @param levelPlayConfig the current level play config
     * @param adProperties the [AdBase] associated with this ad unit
     *
     * @throws IllegalStateException if the [AdConfigs] cannot be found for [adProperties] and [levelPlayConfig]
     */
    companion object {

        fun createInstance(
            adProperties: AdBase,
            levelPlayConfig: PlacementManager?
        ): AdUnitInstance2 {
            // A null at any step of this chain, including a null levelPlayConfig, throws
            // IllegalStateException with the ad format in the message.
            val adConfigs =
                levelPlayConfig?.getConfigs()?.getAdConfigs()?.nativeAdConfigurations ?: throw IllegalStateException(
                    decrypt_string.decrypt(
                        intArrayOf(47000, 221, 234, 234, 247, 234, 184, 255, 253, 236, 236, 241, 246, 255, 184)
                    ) + adProperties.adFormat + decrypt_string.decrypt(
                        intArrayOf(41, 9, 74, 70, 71, 79, 64, 78, 92, 91, 72, 93, 64, 70, 71, 90)
                    )
                )

            // A null from getInstances gives an empty provider list instead of an error.
            val providerList =
                levelPlayConfig?.getInstances(adProperties.levelPlayAdFormat, adProperties.adUnitId)
                    ?: emptyList()

            val auctionInput = AuctionInput(
                IronSourceUtils.getUserIdForNetworks(),
                providerList.map {
                    it.networkSettings
                },
                PublisherDataHolder.getInstance()
            )

            return AdUnitInstance2(adProperties, auctionInput, adConfigs)
        }

    }

    /**
     * Returns a new [AdUnitInstance2] where a value from [AdUnitInstance2] changes
     * and the rest does not
     */
    fun copyWith(
        adProperties: AdBase = this.adProperties,
        adUnitCommonData: AuctionInput = this.adUnitCommonData,
        configs: AdConfigs = this.configs
    ) =
        AdUnitInstance2(adProperties, adUnitCommonData, configs)

    /**
     * These let callers destructure an instance as adProperties, adUnitCommonData and configs, in
     * that order.
     */
    operator fun component1(): AdBase = adProperties

    operator fun component2(): AuctionInput = adUnitCommonData

    operator fun component3(): AdConfigs = configs

    fun getAdUnitCommonData(): AuctionInput = adUnitCommonData

    fun getConfigs() = configs


    /**
     * Reads the native ad settings from the given provider settings, not from this instance's
     * configurations.
     */
    override fun getNativeAdSettings(providerSettings: NetworkSettings): JSONObject =
        providerSettings.getNativeAdSettings()

    /**
     * Only the three constructor values take part, so a copyWith call with no arguments gives an
     * equal instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdUnitInstance2) {
            return false
        }
        if (adProperties != other.adProperties) {
            return false
        }
        if (adUnitCommonData != other.adUnitCommonData) {
            return false
        }
        if (configs != other.configs) {
            return false
        }
        return true
    }

    /**
     * Combines the same three values with factor 31, which keeps it consistent with equals. Hashes
     * of 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        return (adProperties.hashCode() * 31 + adUnitCommonData.hashCode()) * 31 + configs.hashCode()
    }

    /**
     * Appends the three values between fixed labels and closes with a parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(
            decrypt_string.decrypt(
                intArrayOf(
                    10555, 117, 90, 79, 82, 77, 94, 122, 95, 110, 85, 82, 79, 127, 90, 79, 90, 19, 90, 95, 107, 73,
                    84, 75, 94, 73, 79, 82, 94, 72, 6
                )
            )
        ).append(adProperties)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        58244, 168, 164, 229, 224, 209, 234, 237, 240, 199, 235, 233, 233, 235, 234, 192, 229, 240,
                        229, 185
                    )
                )
            ).append(adUnitCommonData)
            .append(decrypt_string.decrypt(intArrayOf(60545, 173, 161, 226, 238, 239, 231, 232, 230, 242, 188)))
            .append(configs).append(')').toString()
    }

}
