/*
 * Builds per-format adapter settings for a provider name. The provider's settings are looked up
 * first, then the configuration for the fixed ad format is paired with that format's slice of
 * those settings. The result is null when there is no settings holder, the provider is unknown,
 * the format's configuration is absent, or the format is not one of the three handled.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource

class AdapterCreator(
    private val adFormatConfigurations: AdConfigurations2,
    private val providerSettingsHolder: EventReporter?,
    private val adFormat: IronSource.AD_UNIT
) : ProviderAdapterFactory {
    override fun createAdapter(providerName : StringValue): AdNetworkSettings? {
        // The lookup uses the string from value(). A null at any step here short-circuits the
        // whole result to null before the format is examined.
        return providerSettingsHolder?.getProviderSettings(providerName.value())?.let { loadSettings ->
            when (adFormat) {
                IronSource.AD_UNIT.INTERSTITIAL -> adFormatConfigurations.interstitialConfigurations?.let { config ->
                    AdapterDescriptor(
                        AdapterConfig(loadSettings, loadSettings.getInterstitialSettings(), adFormat),
                        config
                    )
                }

                IronSource.AD_UNIT.REWARDED_VIDEO -> adFormatConfigurations.rewardedVideoConfigurations?.let { config ->
                    AdapterSettings(
                        AdapterConfig(loadSettings, loadSettings.getRewardedVideoSettings(), adFormat),
                        config
                    )
                }

                IronSource.AD_UNIT.BANNER -> adFormatConfigurations.bannerConfigurations?.let { config ->
                    AdapterConfigWrapper(
                        AdapterConfig(loadSettings, loadSettings.getBannerSettings(), adFormat),
                        config
                    )
                }

                else -> null
            }
        }
    }
}
