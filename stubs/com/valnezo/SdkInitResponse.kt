// Stand-in for the mediation SDK's core SdkInitResponse (the init config handed to listeners).
package com.valnezo

import org.json.JSONObject

open class SdkInitResponse(val initResponse: InitResponseWrapper, private val configs: Configs = Configs.forEveryFormat()) {
    constructor(other: SdkInitResponse) : this(other.initResponse, other.configs)

    class Configs(private val adConfigs: AdConfigurations2 = AdConfigurations2.AdConfigurationsBuilder().build()) {
        companion object {
            // Every format gets its configurations, whichever ad units the response orders, with defaults: a 60 s
            // load timeout, default auction settings; interstitial loads two instances at a time, banner one.
            fun forEveryFormat() = Configs(
                AdConfigurations2.AdConfigurationsBuilder()
                    .withRewardedVideoConfigurations(AdConfigs3())
                    .withInterstitialConfigurations(
                        InterstitialConfig(2, true, 60, ConfigSettings2(), AuctionSettings(), 0, false, 0L, false, false, false))
                    .withBannerConfigurations(
                        AdConfigs2(1, 60_000L, true, ConfigSettings2(), 0, AuctionSettings(), 0, false, 0L, false, false, false, 0L))
                    .build()
            )
        }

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
