/*
 * Reads one provider's entry from a JSON object into fields at construction, looking up each key
 * through decrypt_string.decrypt. instanceName falls back to providerName, and adSourceName falls
 * back to instanceName. One nested object holds settings per LevelPlay ad format, and each format
 * getter merges its entry with providerSettings through IronSourceUtils.mergeJsons. The lazy
 * networkSettings merges those results with the parent provider's results. setParentProvider
 * therefore has to be called before networkSettings is first read.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.utils.IronSourceUtils
import com.unity3d.mediation.LevelPlay
import org.json.JSONObject

/**
 * The networkSettings parameter is read only while the fields below initialise; no reference to it
 * is kept.
 */
class ProviderConfig(val providerName: String, networkSettings: JSONObject) {

    /**
     * optString returns providerName when this key is absent.
     */
    val instanceName: String = networkSettings.optString(
        decrypt_string.decrypt(
            intArrayOf(
                58673,
                65,
                67,
                94,
                71,
                88,
                85,
                84,
                67,
                125,
                94,
                80,
                85,
                127,
                80,
                92,
                84
            )
        ), providerName
    )

    /**
     * This relies on instanceName being declared above, because property initialisers run in
     * order. The fallback chain can end at providerName, which makes isCustomNetwork false.
     */
    val adSourceName: String = networkSettings.optString(
        decrypt_string.decrypt(
            intArrayOf(
                50680,
                136,
                138,
                151,
                142,
                145,
                156,
                157,
                138,
                188,
                157,
                158,
                153,
                141,
                148,
                140,
                177,
                150,
                139,
                140,
                153,
                150,
                155,
                157
            )
        ), instanceName
    )
    /**
     * opt with a safe cast gives null for an absent key and also for a value that is not a JSON
     * string, such as a number; the value is not converted.
     */
    val instanceId = networkSettings.opt(
        decrypt_string.decrypt(
            intArrayOf(
                42027,
                91,
                89,
                68,
                93,
                66,
                79,
                78,
                89,
                101,
                78,
                95,
                92,
                68,
                89,
                64,
                96,
                78,
                82
            )
        )
    ) as? String
    /**
     * This is null when the key is absent or its value is not a JSON object, and mergeJsons
     * receives that null.
     */
    val providerSettings: JSONObject? = networkSettings.optJSONObject(
        decrypt_string.decrypt(
            intArrayOf(
                31092,
                21,
                4,
                4,
                24,
                29,
                23,
                21,
                0,
                29,
                27,
                26
            )
        )
    )
    /**
     * Each format name from getFormatName becomes a key. A missing nested object or format entry
     * maps to a new empty JSONObject, so lookups by a listed format name never return null.
     */
    val instanceSettingsByFormat: Map<String, JSONObject> = LevelPlay.AdFormat.values()
        .map { it.getFormatName() }
        .associate { formatName ->
            formatName to (networkSettings.optJSONObject(
                decrypt_string.decrypt(
                    intArrayOf(
                        6427,
                        122,
                        127,
                        93,
                        116,
                        105,
                        118,
                        122,
                        111,
                        104
                    )
                )
            )?.optJSONObject(formatName) ?: JSONObject())
        }

    /**
     * This stays null until setParentProvider is called; networkSettings then passes null parent
     * values to mergeJsons.
     */
    private var parentProvider: ProviderConfig? = null

    /**
     * With no fallback argument, optString uses its own default when the key is absent.
     */
    val adSourceNameForEvents: String =
        networkSettings.optString(
            decrypt_string.decrypt(
                intArrayOf(
                    18096,
                    209,
                    212,
                    227,
                    223,
                    197,
                    194,
                    211,
                    213,
                    254,
                    209,
                    221,
                    213
                )
            )
        )

    /**
     * The fallback is another decrypted value, used when the key is absent.
     */
    val subProviderId: String =
        networkSettings.optString(
            decrypt_string.decrypt(
                intArrayOf(
                    45866,
                    89,
                    90,
                    99,
                    78
                )
            ), decrypt_string.decrypt(
                intArrayOf(
                    18871,
                    135
                )
            )
        )

    /**
     * This is false when the key is absent.
     */
    val multipleInstances =
        networkSettings.optBoolean(
            decrypt_string.decrypt(
                intArrayOf(
                    35660,
                    33,
                    60,
                    37,
                    63
                )
            ), false
        )

    /**
     * This only affects networkSettings if it is called before the first read, because lazy caches
     * the built value.
     */
    fun setParentProvider(parentProvider: ProviderConfig?) {
        this.parentProvider = parentProvider
    }

    // A provider entry whose ad source is another provider's name.
    fun isCustomNetwork(): Boolean = adSourceName.isNotEmpty() && adSourceName != providerName

    fun getProviderDisplayName() = providerName

    /**
     * All four format getters follow this pattern. A decrypted key that is not among the format
     * names yields null from the map, and that null goes to mergeJsons.
     */
    fun getInterstitialSettings(): JSONObject =
        IronSourceUtils.mergeJsons(
            instanceSettingsByFormat[decrypt_string.decrypt(
                intArrayOf(
                    14665,
                    43,
                    40,
                    39,
                    39,
                    44,
                    59
                )
            )], providerSettings
        )

    fun getBannerSettings(): JSONObject =
        IronSourceUtils.mergeJsons(
            instanceSettingsByFormat[decrypt_string.decrypt(
                intArrayOf(
                    51313,
                    24,
                    31,
                    5,
                    20,
                    3,
                    2,
                    5,
                    24,
                    5,
                    24,
                    16,
                    29
                )
            )], providerSettings
        )

    fun getRewardedSettings(): JSONObject =
        IronSourceUtils.mergeJsons(
            instanceSettingsByFormat[decrypt_string.decrypt(
                intArrayOf(
                    29360,
                    222,
                    209,
                    196,
                    217,
                    198,
                    213,
                    241,
                    212
                )
            )], providerSettings
        )

    fun getNativeSettings(): JSONObject =
        IronSourceUtils.mergeJsons(
            instanceSettingsByFormat[decrypt_string.decrypt(
                intArrayOf(
                    6345,
                    187,
                    172,
                    190,
                    168,
                    187,
                    173,
                    172,
                    173
                )
            )], providerSettings
        )

    // Each settings group is merged with the parent provider's, if one has been set.
    val networkSettings: NetworkSettings by lazy {
        // The parent's getters already include the parent's provider-level settings, so the parent
        // contributes both its format settings and its provider settings. Each group passes this
        // config's value as the first argument.
        NetworkSettings(
            providerName,
            instanceName,
            adSourceName,
            instanceId,
            IronSourceUtils.mergeJsons(
                providerSettings,
                parentProvider?.providerSettings
            ),
            IronSourceUtils.mergeJsons(
                getNativeSettings(),
                parentProvider?.getNativeSettings()
            ),
            IronSourceUtils.mergeJsons(
                getBannerSettings(),
                parentProvider?.getBannerSettings()
            ),
            IronSourceUtils.mergeJsons(
                getInterstitialSettings(),
                parentProvider?.getInterstitialSettings()
            ),
            IronSourceUtils.mergeJsons(
                getRewardedSettings(),
                parentProvider?.getRewardedSettings()
            )
        ).apply {
            // The this@ProviderConfig qualifier takes these values from this config, even if the
            // receiver of apply has members with the same names.
            setIsMultipleInstances(this@ProviderConfig.multipleInstances)
            setSubProviderId(this@ProviderConfig.subProviderId)
            setAdSourceNameForEvents(this@ProviderConfig.adSourceNameForEvents)
        }
    }

}
