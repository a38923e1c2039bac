// Stand-in for the mediation SDK's core adapter config of one provider and ad format.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings
import org.json.JSONObject

class AdapterConfig(
    val networkSettings: NetworkSettings,
    val adUnitSettings: JSONObject,
    val adUnit: IronSource.AD_UNIT
) {
    fun getAdapterName(): String = networkSettings.providerName ?: ""
    fun getSdkVersion(): String = adUnitSettings.optString("sdkVersion")
    fun getLoadPriority(): Int = adUnitSettings.optInt("loadPriority", 0)
    fun isDisabled(): Boolean = adUnitSettings.optBoolean("disabled", false)
    fun isProduction(): Boolean = adUnitSettings.optBoolean("production", true)
    fun getLoadMode(): LoadMode = when {
        networkSettings.isBidder(adUnit) -> LoadMode.WITH_MARKUP
        adUnitSettings.length() >= 0 -> LoadMode.WITHOUT_MARKUP
        else -> LoadMode.UNSUPPORTED
    }
}
