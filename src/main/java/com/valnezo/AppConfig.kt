/*
 * Reads the application configuration JSON once, at construction, into typed settings for network,
 * banner, interstitial and rewarded configuration plus a debug flag. Each section key is decoded
 * by decrypt_string. A missing or non-object section becomes an empty JSONObject, so every
 * settings wrapper is always built.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

/**
 * Typed view over the application configuration JSON.
 */
class AppConfig(
    applicationConfigurations: JSONObject,
) {
    val networkSettings: AdInput = AdInput(
        applicationConfigurations.optJSONObject(decrypt_string.decrypt(intArrayOf(62297, 53, 54, 62, 62, 60, 43, 42, )))
            ?: JSONObject()
    )

    /**
     * Defaults to false when the key is absent. org.json's optBoolean also accepts the strings
     * true and false, ignoring case.
     */
    val debugMode: Boolean =
        applicationConfigurations.optBoolean(decrypt_string.decrypt(intArrayOf(53771, 98, 101, 127, 110, 108, 121, 106, 127, 98, 100, 101, )), false)

    val bannerSettings: ReporterSettings = ReporterSettings(
        applicationConfigurations.optJSONObject(decrypt_string.decrypt(intArrayOf(44645, 6, 23, 4, 22, 13, 55, 0, 21, 10, 23, 17, 0, 23, )))
            ?: JSONObject()
    )

    val interstitialSettings: NetworkConfig = NetworkConfig(
        applicationConfigurations.optJSONObject(decrypt_string.decrypt(intArrayOf(2661, 22, 0, 17, 17, 12, 11, 2, 22, )))
            ?: JSONObject()
    )

    val rewardedSettings: AuctionSettings2 = AuctionSettings2(
        applicationConfigurations.optJSONObject(decrypt_string.decrypt(intArrayOf(28855, 214, 194, 212, 195, 222, 216, 217, )))
            ?: JSONObject()
    )
}
