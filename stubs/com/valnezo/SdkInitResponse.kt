// Stand-in for the mediation SDK's core SdkInitResponse (the init config handed to listeners).
package com.valnezo

import org.json.JSONObject

open class SdkInitResponse(val initResponse: InitResponseWrapper, private val configs: Configs = Configs()) {
    constructor(other: SdkInitResponse) : this(other.initResponse, other.configs)

    class Configs(private val adConfigs: AdConfigurations2 = AdConfigurations2.AdConfigurationsBuilder().build()) {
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
