/*
 * Answers per-format questions about ad units, placements, timeouts and banner behaviour by
 * reading the init response it inherits from SdkInitResponse. Most lookups walk nested maps keyed
 * first by ad format and then by ad unit id. When an entry is missing, they fall back to
 * format-wide defaults and finally to hard-coded values. Unit ids come from the bidder's provider
 * orders, and each name in a provider order is resolved to a ProviderConfig through the placement
 * settings. Placement lookups build a Placement per format; the banner branch throws
 * IllegalStateException when it has no configuration, and the native branch throws when no
 * placement is found.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdSize
import java.util.concurrent.TimeUnit

class PlacementManager(sdkConfig: SdkInitResponse) : SdkInitResponse(sdkConfig) {

    /**
     * Used when the format's default unit gives no timeout; getTimeoutMillis treats this value as
     * minutes.
     */
    private val defaultTimeoutMin = 60L

    fun getBannerRefreshRate(): Float {
        return initResponse.adUnitConfig.bannerConfig.defaultSettings.thresholdRatio
    }

    fun getBannerSizes(): List<LevelPlayAdSize> {
        return initResponse.adUnitConfig.bannerConfig.defaultSettings.networks.map {
            LevelPlayAdSize.createAdSize(it)
        }
    }

    /**
     * Resolution order: the requested unit's ad type, then the default unit's ad type, then
     * REWARDED for the rewarded format and DEFAULT for every other format. An unknown unit id
     * therefore falls through to the default unit.
     */
    private fun resolveAdUnitSettings(adFormat: LevelPlay.AdFormat, adUnitId: String?): AdType2 {
        val isRewarded = adFormat == LevelPlay.AdFormat.REWARDED
        val formatConfig = initResponse.adUnitConfig.adFormatConfigs[adFormat]

        val firstAdUnitFound = formatConfig?.getAdUnits()?.get(adUnitId)?.getFeatures()?.adType

        val firstAdUnitInFormat = formatConfig?.getDefaultUnit()?.getFeatures()?.adType

        return firstAdUnitFound ?: firstAdUnitInFormat ?: if (isRewarded)
            AdType2.REWARDED else AdType2.DEFAULT
    }

    fun getAdUnitInfo(adFormat: LevelPlay.AdFormat, adUnitId: String): FullscreenListener.AdInstance {
        return FullscreenListener.AdInstance(resolveAdUnitSettings(adFormat, adUnitId))
    }

    fun isAdQualityEnabled(): Boolean {
        return getConfigs().getAdConfigs().adQualityConfigurations?.isEnabled() == true
    }
    fun getInstances(adFormat: LevelPlay.AdFormat, adUnitId: String): List<ProviderConfig> {
        // Returns an empty list when the format, the unit or its order is missing. Provider names
        // with no entry in the placement settings are dropped instead of causing a failure.
        val instances = initResponse.bidderConfig.adFormatProviderOrders[adFormat]?.providerOrdersByName?.get(adUnitId)?.providerOrder ?: return emptyList()
        return instances.mapNotNull { initResponse.placementConfig.settings[it] }
    }

    /**
     * Concatenates the instances of every unit id in the format. distinct then removes a config
     * shared by several units, keeping its first occurrence.
     */
    fun getAdUnitPlacements(adFormat: LevelPlay.AdFormat): List<ProviderConfig> {
        return getAdUnitIds(adFormat).flatMap {
            getInstances(adFormat, it)
        }.distinct()
    }

    fun containsAdUnit(adUnitId: String, adFormat: LevelPlay.AdFormat): Boolean {
        return initResponse.bidderConfig.adFormatProviderOrders[adFormat]?.providerOrdersByName?.containsKey(adUnitId) ?: false
    }

    fun isBannerEnabled(): Boolean {
        return getSdkConfig().getFormatRoot().getFormatSettingsRoot().isBannerEnabled()
    }
    fun getAdUnitIds(adFormat: LevelPlay.AdFormat): List<String> {
        return initResponse.bidderConfig.adFormatProviderOrders[adFormat]?.providerOrdersByName?.keys?.toList() ?: emptyList()
    }

    /**
     * The configured value is converted as minutes, so 60 becomes 3,600,000 ms. Zero or negative
     * values are returned unchanged rather than converted.
     */
    fun getTimeoutMillis(adFormat: LevelPlay.AdFormat): Long {
        val defaultUnit = initResponse.adUnitConfig.adFormatConfigs[adFormat]?.getDefaultUnit()
        val timeout = defaultUnit?.getTimeoutSeconds() ?: defaultTimeoutMin
        return if (timeout > 0) {
            TimeUnit.MINUTES.toMillis(timeout)
        } else {
            timeout
        }
    }

    /**
     * Each field of the per-unit banner settings overrides the banner defaults separately. The
     * interval is multiplied by 1000, so 30 becomes 30000.
     */
    fun getAdUnitPolicy(adUnitId: String):  BannerAdUnit.BannerConfig {
        val bannerConfig = initResponse.adUnitConfig.bannerConfig
        val settings = bannerConfig.settingsByAdUnit[adUnitId]
        val reloadInterval = settings?.refreshIntervalSeconds ?: bannerConfig.defaultSettings.refreshIntervalSeconds
        val autoRefresh = settings?.autoRefresh ?: bannerConfig.defaultSettings.autoRefresh

        // The enabled flag falls back from the unit settings to the banner defaults and then to
        // the SDK's banner format settings, and is false when all three are absent.
        val displayModeEnabled = settings?.enabled ?: bannerConfig.defaultSettings.enabled ?:
        getSdkConfig().getFormatRoot().getFormatSettingsRoot().getSettingsHolder().getFormatSettingsMap()[LevelPlay.AdFormat.BANNER]?.getEnabled() ?:
        false

        val displayMode = if (displayModeEnabled) BannerAdUnit.AdDisplayMode.ENABLED else BannerAdUnit.AdDisplayMode.DISABLED
        return BannerAdUnit.BannerConfig(displayMode, (reloadInterval * 1000L), autoRefresh)
    }

    /**
     * Each format reads its own configuration section. Rewarded and interstitial return null when
     * their section or the named placement is missing.
     */
    fun getPlacement(adFormat: LevelPlay.AdFormat, placementName: String?): Placement? {
        return when (adFormat) {
            LevelPlay.AdFormat.REWARDED -> {
                // Copies the rewarded placement's fields, including reward name, reward amount and
                // availability settings, into a new Placement.
                val result = getConfigs().getAdConfigs().rewardedVideoConfigurations?.getPlacement(placementName) ?: return null
                Placement(
                    result.placementId,
                    result.placementName,
                    result.isDefault,
                    result.rewardName,
                    result.rewardAmount,
                    result.placementAvailabilitySettings)
            }
            LevelPlay.AdFormat.INTERSTITIAL -> {
                val result = getConfigs().getAdConfigs().interstitialConfigurations ?: return null
                Placement(result.getByName(placementName) ?: return null)
            }
            LevelPlay.AdFormat.BANNER -> {
                val banners = getConfigs().getAdConfigs().bannerConfigurations ?: throw IllegalStateException(StringBuilder(decrypt_string.decrypt(intArrayOf(63929, 252, 203, 203, 214, 203, 153, 222, 220, 205, 205, 208, 215, 222, 153))).append(adFormat).append(decrypt_string.decrypt(intArrayOf(39502, 110, 45, 33, 32, 40, 39, 41, 59, 60, 47, 58, 39, 33, 32, 61))).toString())
                // An unknown name falls back to the banner default placement, which is also
                // wrapped.
                val result = banners.getPlacementByName(placementName) ?: banners.getDefaultPlacement()
                Placement(result)
            }

            LevelPlay.AdFormat.NATIVE_AD -> {
                val nativeAds = getConfigs().getAdConfigs().nativeAdConfigurations
                // A null placement name skips the lookup entirely and reaches the exception below,
                // even when a default placement exists.
                if (nativeAds != null && placementName != null) {
                    val result = nativeAds.findPlacement(placementName) ?: nativeAds.getDefaultPlacement()
                    if (result != null) {
                        return Placement(result)
                    }
                }
                throw IllegalStateException(StringBuilder(decrypt_string.decrypt(intArrayOf(63929, 252, 203, 203, 214, 203, 153, 222, 220, 205, 205, 208, 215, 222, 153))).append(adFormat).append(decrypt_string.decrypt(intArrayOf(39502, 110, 45, 33, 32, 40, 39, 41, 59, 60, 47, 58, 39, 33, 32, 61))).toString())
            }
        }
    }

    /**
     * Passes the rewarded format's units and placements on to RewardNotifier; either can be null
     * when that format has no config.
     */
    fun getRewardedSettings(tools: AdDispatcher): RewardNotifier {
        val formatConfig = initResponse.adUnitConfig.adFormatConfigs[LevelPlay.AdFormat.REWARDED]
        return RewardNotifier(tools, formatConfig?.getAdUnits(), formatConfig?.getPlacements())
    }

    fun getCappingManager(tools: AdDispatcher): CappingManager4 {
        return CappingManager4(tools, initResponse.adUnitConfig.adFormatConfigs)
    }

    fun getSettings(tools: AdDispatcher): AdSettings {
        return AdSettings(tools, initResponse.adUnitConfig.adFormatConfigs)
    }
}
