// Stand-in for the mediation SDK's core SdkInitResponse (the init config handed to listeners).
package com.valnezo

import com.unity3d.mediation.LevelPlay
import org.json.JSONObject

open class SdkInitResponse(val initResponse: InitResponseWrapper, private val configs: Configs = Configs(initResponse)) {
    constructor(other: SdkInitResponse) : this(other.initResponse, other.configs)

    class Configs(private val adConfigs: AdConfigurations2 = AdConfigurations2.AdConfigurationsBuilder().build()) {
        // A format whose ad units the response names gets its configurations, with defaults: a 60 s load
        // timeout, default auction settings; interstitial loads two instances at a time, banner one.
        constructor(response: InitResponseWrapper) : this(
            AdConfigurations2.AdConfigurationsBuilder()
                .withRewardedVideoConfigurations(if (response.names(LevelPlay.AdFormat.REWARDED)) AdConfigs3() else null)
                .withInterstitialConfigurations(if (response.names(LevelPlay.AdFormat.INTERSTITIAL))
                    InterstitialConfig(2, true, 60, ConfigSettings2(), AuctionSettings(), 0, false, 0L, false, false, false) else null)
                .withBannerConfigurations(if (response.names(LevelPlay.AdFormat.BANNER))
                    AdConfigs2(1, 60_000L, true, ConfigSettings2(), 0, AuctionSettings(), 0, false, 0L, false, false, false, 0L) else null)
                .build()
        )

        fun getAdConfigs(): AdConfigurations2 = adConfigs
    }

    open fun configuration(): InitResponse = initResponse.response
    class GeneralConfig(private val general: JSONObject?) {
        fun isBackgroundTaskEnabled(): Boolean = general?.optBoolean("backgroundTaskEnabled", false) ?: false
    }

    open fun getGeneralConfig(): GeneralConfig = GeneralConfig(initResponse.response.i().optJSONObject("general"))
    open fun getResponseOrigin(): AdResponse.ResponseOrigin = AdResponse.ResponseOrigin("server")
    open fun getConfigs(): Configs = configs
    open fun getSdkConfig(): SdkConfigurations = initResponse.adUnitConfig.sdkConfig
}

private fun InitResponseWrapper.names(format: LevelPlay.AdFormat): Boolean =
    bidderConfig.adFormatProviderOrders[format]?.providerOrdersByName?.isNotEmpty() == true
