/*
 * Parses banner settings from JSON into one default set and one set per ad unit, both built by the
 * same BannerSettings parser. BannerSettings reads an optional enabled flag first, and that flag
 * chooses where the refresh values come from. When it is true, a nested extra-settings object
 * supplies them; otherwise top-level keys do. The threshold percentage and the network list are
 * read independently, each with its own fallback.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class BannerConfigurations {
    val defaultSettings: BannerSettings
    val settingsByAdUnit: Map<String, BannerSettings>

    constructor(bannerConfigurations: JSONObject) {
        // The whole configuration object becomes the default settings and is also handed to
        // AdUnitsConfig, whose mapAdUnits applies the BannerSettings constructor to build the
        // per-ad-unit map.
        defaultSettings = BannerSettings(bannerConfigurations)
        val adUnitsConfig = AdUnitsConfig(bannerConfigurations)
        settingsByAdUnit =
            adUnitsConfig.mapAdUnits(transform = { BannerSettings(it) })
    }

    /**
     * Every field is set in init, so a features object with none of the keys gives enabled null,
     * extraSettings null, interval 25, autoRefresh true, threshold 0.15 and the default network
     * list.
     */
    class BannerSettings(features: JSONObject) {
        // null when the key is missing from the features
        val enabled: Boolean?

        private val extraSettings: JSONObject?
        val refreshIntervalSeconds: Int
        val autoRefresh: Boolean
        val thresholdRatio: Float
        val networks: List<String>

        init {
            // Checking has() before reading keeps an absent key apart from an explicit false,
            // which optBoolean alone would merge.
            enabled =
                if (features.has(decrypt_string.decrypt(intArrayOf(12511, 182, 172, 147, 176, 190, 187, 136, 183, 182, 179, 186, 140, 183, 176, 168)))) {
                    features.optBoolean(
                        decrypt_string.decrypt(
                            intArrayOf(
                                12511,
                                182,
                                172,
                                147,
                                176,
                                190,
                                187,
                                136,
                                183,
                                182,
                                179,
                                186,
                                140,
                                183,
                                176,
                                168
                            )
                        )
                    )
                } else null
            // A present key whose value is not a JSON object still yields null, because
            // optJSONObject returns null in that case.
            extraSettings = if (features.has(decrypt_string.decrypt(intArrayOf(25705, 11, 8, 7, 7, 12, 27, 59, 12, 15, 27, 12, 26, 1, 42, 6, 7, 15, 0, 14)))) features.optJSONObject(
                decrypt_string.decrypt(
                    intArrayOf(
                        25705,
                        11,
                        8,
                        7,
                        7,
                        12,
                        27,
                        59,
                        12,
                        15,
                        27,
                        12,
                        26,
                        1,
                        42,
                        6,
                        7,
                        15,
                        0,
                        14
                    )
                )
            ) else null
            // When enabled is not true, this one top-level key backs both refresh values: it is
            // read as an int for the interval and as a boolean for autoRefresh.
            val autoRefreshKey = decrypt_string.decrypt(
                intArrayOf(
                    55391,
                    61,
                    62,
                    49,
                    49,
                    58,
                    45,
                    22,
                    49,
                    43,
                    58,
                    45,
                    41,
                    62,
                    51
                )
            )
            // Only an enabled flag of exactly true selects the extra-settings path; false and null
            // both fall through to the top-level key.
            refreshIntervalSeconds = if (enabled == true) {
                // The same decrypted flag also gates autoRefresh below. When that flag is false or
                // extraSettings is null, the interval is fixed at 25.
                if (extraSettings != null && extraSettings.optBoolean(decrypt_string.decrypt(intArrayOf(30245, 64, 75, 68, 71, 73, 64, 65)))) {
                    // Example: 30000 gives 30 seconds, and a missing key defaults to 25000, which
                    // gives 25. Integer division drops the remainder, so 1500 gives 1.
                    val refreshIntervalMs = extraSettings.optInt(
                        decrypt_string.decrypt(
                            intArrayOf(
                                5394,
                                96,
                                119,
                                116,
                                96,
                                119,
                                97,
                                122,
                                91,
                                124,
                                102,
                                119,
                                96,
                                100,
                                115,
                                126
                            )
                        ), 25000
                    )

                    // the extra settings hold milliseconds
                    if (refreshIntervalMs == 0) 0 else refreshIntervalMs / 1000
                } else {
                    25
                }

            } else {
                // On this path the value is used as is, with no division, and defaults to 25 when
                // absent.
                features.optInt(autoRefreshKey, 25)
            }
            // With enabled true, a missing extraSettings or a missing flag both give true. This
            // reads the same flag that chose the interval path above.
            autoRefresh = if (enabled == true)
                extraSettings?.optBoolean(
                    decrypt_string.decrypt(
                        intArrayOf(
                            30245,
                            64,
                            75,
                            68,
                            71,
                            73,
                            64,
                            65
                        )
                    ), true
                ) ?: true
            else features.optBoolean(autoRefreshKey, true)

            val key = decrypt_string.decrypt(
                intArrayOf(
                    46649,
                    84,
                    88,
                    65,
                    106,
                    90,
                    75,
                    92,
                    92,
                    87,
                    113,
                    92,
                    80,
                    94,
                    81,
                    77,
                    105,
                    92,
                    75,
                    90,
                    92,
                    87,
                    77,
                    88,
                    94,
                    92
                )
            )
            // The value is a percentage: 15 gives 0.15 and 40 gives 0.4. A present key with a
            // non-numeric value reads as 0, and a missing key gives 0.15.
            thresholdRatio = if (features.has(key)) features.optInt(key) / 100f else 0.15f

            val networksKey = decrypt_string.decrypt(
                intArrayOf(
                    8665,
                    184,
                    189,
                    184,
                    169,
                    173,
                    176,
                    175,
                    188,
                    159,
                    184,
                    181,
                    181,
                    187,
                    184,
                    186,
                    178,
                    138,
                    176,
                    163,
                    188,
                    170
                )
            )
            // getJSONArray throws JSONException when the key holds something other than an array,
            // so a malformed value fails construction instead of falling back to the defaults.
            networks = if (features.has(networksKey)) {
                features.getJSONArray(networksKey).toStringList()
            } else {
                // Without the key, a fixed two-entry list of decrypted names is used.
                listOf(
                    decrypt_string.decrypt(
                        intArrayOf(
                            11753,
                            171,
                            168,
                            167,
                            167,
                            172,
                            187
                        )
                    ),
                    decrypt_string.decrypt(intArrayOf(4929, 13, 4, 0, 5, 4, 19, 3, 14, 0, 19, 5))
                )
            }
        }
    }
}
