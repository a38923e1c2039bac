/*
 * Splits one configuration JSON object into per-format settings. Each ad format's section is
 * looked up by key inside a shared nested object and wrapped in its own config type, while the SDK
 * section is read from the top level. A missing outer object or format key yields a new empty
 * JSONObject, so every wrapper is still built. Interstitial and rewarded configs are exposed only
 * through a map keyed by LevelPlay.AdFormat.
 */
package com.valnezo

import com.common.decrypt_string
import com.unity3d.mediation.LevelPlay
import org.json.JSONObject

class AdConfigurations(
    configurations: JSONObject,
) {
    private val rewardedConfig: FormatConfig =
        FormatConfig(extractFormatConfig(configurations, decrypt_string.decrypt(intArrayOf(3406, 60, 43, 57, 47, 60, 42, 43, 42))))
    private val interstitialConfig: FormatConfig =
        FormatConfig(
            extractFormatConfig(configurations, decrypt_string.decrypt(intArrayOf(9076, 29, 26, 0, 17, 6, 7, 0, 29, 0, 29, 21, 24)))
        )

    val bannerConfig: BannerConfigurations =
        BannerConfigurations(extractFormatConfig(configurations, decrypt_string.decrypt(intArrayOf(51975, 101, 102, 105, 105, 98, 117))))
    val nativeConfig: NativeAdConfigurations =
        NativeAdConfigurations(extractFormatConfig(configurations, decrypt_string.decrypt(intArrayOf(45513, 167, 168, 189, 160, 191, 172, 136, 173))))

    val sdkConfig = SdkConfigurations(
        configurations.optJSONObject(decrypt_string.decrypt(intArrayOf(25513, 200, 217, 217, 197, 192, 202, 200, 221, 192, 198, 199))) ?: JSONObject(),
    )

    private fun extractFormatConfig(configurations: JSONObject, adFormatKey: String): JSONObject =
        configurations.optJSONObject(decrypt_string.decrypt(intArrayOf(8239, 78, 75, 105, 64, 93, 66, 78, 91, 92)))?.optJSONObject(adFormatKey) ?: JSONObject()

    /**
     * This map depends on the two private configs being declared above it, since property
     * initializers run in declaration order.
     */
    val adFormatConfigs: Map<LevelPlay.AdFormat, FormatConfig> =
        mapOf(
            LevelPlay.AdFormat.INTERSTITIAL to interstitialConfig,
            LevelPlay.AdFormat.REWARDED to rewardedConfig,
        )
}
