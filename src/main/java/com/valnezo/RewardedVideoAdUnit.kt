/*
 * Describes a rewarded-video ad unit by passing its base class values from the rewarded-video
 * configuration and the shared auction input. The companion create method pulls that configuration
 * from the placement manager and fails at once when it is missing. It then builds the provider
 * list from the unit's instances and passes everything to the constructor. The initial AdStatus is
 * NOT_AVAILABLE, carrying the waterfall's winner instance and auction id with -1 as its last
 * value.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import org.json.JSONObject

/**
 * Apart from the ad properties, the load flag and the AdStatus, every base-class argument comes
 * from adUnitCommonData or configs. Both must therefore exist before construction.
 */
internal data class RewardedVideoAdUnit(
    override val adProperties: AdBase,
    override val isPublisherLoad: Boolean,
    val adUnitCommonData: AuctionInput,
    val configs: AdConfigs3
) : AdUnitData(
    adProperties,
    isPublisherLoad,
    adUnitCommonData.userId,
    adUnitCommonData.providerList,
    adUnitCommonData.publisherDataHolder,
    configs.getWaterfallConfiguration(),
    configs.getLoadTimeout(),
    configs.getLoadTimeoutMaximum(),
    configs.getLoadTimeoutMax(),
    configs.getExpiredDurationMillis(),
    configs.getAdapterBannerSize(),
    AdStatus(
        AdStatus.AdStatusKind.NOT_AVAILABLE,
        configs.getWaterfallConfiguration().getWinnerInstance(),
        configs.getWaterfallConfiguration().getAuctionId(),
        -1L
    ),
    configs.getWaterfallSize(),
    configs.getAuctionAttemptCounter(),
    configs.getQueueStatusKey(),
    configs.getQueueMaxSizeKey()
) {

    /**
     * Decoded once per instance and returned by getAdFormatName. logTag is handled the same way
     * for getLogTag.
     */
    private val adFormatName: String = decrypt_string.decrypt(intArrayOf(30315, 57, 61))
    private val logTag: String = decrypt_string.decrypt(intArrayOf(23481, 244, 248, 253, 236, 230, 235, 239))

    companion object {
        fun create(adProperties: AdBase, levelPlayConfig: PlacementManager?, isPublisherLoad: Boolean): RewardedVideoAdUnit {
            // checkNotNull throws IllegalStateException when the manager or any link in this chain
            // is null. Its message is a decoded text, the ad format and another decoded text.
            val configuration: AdConfigs3 =
                checkNotNull(levelPlayConfig?.getConfigs()?.getAdConfigs()?.rewardedVideoConfigurations) {
                    decrypt_string.decrypt(intArrayOf(12860, 121, 78, 78, 83, 78, 28, 91, 89, 72, 72, 85, 82, 91, 28)) +
                        adProperties.adFormat +
                        decrypt_string.decrypt(intArrayOf(12631, 119, 52, 56, 57, 49, 62, 48, 34, 37, 54, 35, 62, 56, 57, 36))
                }
            // The manager is non-null here, because the check above would otherwise have thrown.
            // The empty-list fallback applies only when getInstances returns null.
            val adapterInstances = levelPlayConfig?.getInstances(adProperties.levelPlayAdFormat, adProperties.adUnitId) ?: emptyList()
            // The user id is read again on each create call, not cached on the unit.
            val userId = IronSourceUtils.getUserIdForNetworks()
            val instances = AuctionInput(
                userId = userId,
                providerList = adapterInstances.map { it.networkSettings },
                publisherDataHolder = PublisherDataHolder.getInstance()
            )
            return RewardedVideoAdUnit(
                adProperties = adProperties,
                isPublisherLoad = isPublisherLoad,
                adUnitCommonData = instances,
                configs = configuration
            )
        }
    }

    /**
     * Selects the rewarded-video section of a provider's network settings.
     */
    override fun extractRewardedVideoSettings(providerSettings: NetworkSettings): JSONObject {
        return providerSettings.getRewardedVideoSettings()
    }

    override fun getAdFormatName(): String {
        return adFormatName
    }

    override fun getLogTag(): String {
        return logTag
    }
}
