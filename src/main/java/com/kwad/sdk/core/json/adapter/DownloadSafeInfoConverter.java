/*
 * Maps a download safety-information model to and from JSON, including a nested compliance model.
 * parseJson fills plain string, long and boolean fields from keys decoded from int arrays, turns
 * JSON nulls in strings into a placeholder, then builds a fresh ComplianceInfo and lets it parse
 * its own sub-object. toJson reverses this: it skips null or placeholder strings, a zero size and
 * false for two switches. It always writes the pause and tip-bar switches and hands the compliance
 * model to putJsonModel. The two switches with decoded defaults are written even when false, so a
 * round trip keeps their values instead of falling back to those defaults.
 */
package com.kwad.sdk.core.json.adapter;

/**
 * Holds no fields, so every call depends only on the model and JSON object it receives.
 */
public final class DownloadSafeInfoConverter implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // The cast requires an AdInfo.DownloadSafeInfo. Any other model type throws
        // ClassCastException before parsing starts.
        parseSafeInfo((com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    /**
     * Reads every field in a fixed order. A missing key falls back to the accessor default, or to
     * an explicit decoded default for two switches. Existing model values are therefore
     * overwritten even when their keys are absent. The compliance model is rebuilt last, after all
     * flat fields are set.
     */
    private static void parseSafeInfo(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo downloadSafeInfo, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null source the model is left exactly as it was. This includes
            // complianceInfo, which is not reset to a new instance.
            return;
        }
        // Key names are decoded from int arrays at each call. The first element differs from the
        // one used for the same field in toSafeInfoJson, so the arrays are not interchangeable
        // even when they decode to the same key.
        downloadSafeInfo.permissionInfo = jSONObject.optString(
                com.common.decrypt_string.decrypt(new int[]{
                        61726,
                        110,
                        123,
                        108,
                        115,
                        119,
                        109,
                        109,
                        119,
                        113,
                        112,
                        87,
                        112,
                        120,
                        113
                }));
        // optString turns a JSON null into the text of JSONObject.NULL. This replaces that text
        // with the value decrypted from the one-element array, so callers never see the literal
        // null text. Each string field below follows the same pattern.
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.appName = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                64605,
                60,
                45,
                45,
                19,
                60,
                48,
                56
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.corporationName = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                38543,
                236,
                224,
                253,
                255,
                224,
                253,
                238,
                251,
                230,
                224,
                225,
                193,
                238,
                226,
                234
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        // Read with optLong, so an absent or non-numeric size becomes 0, which toSafeInfoJson then
        // omits.
        downloadSafeInfo.packageSize = jSONObject.optLong(com.common.decrypt_string.decrypt(new int[]{
                17950,
                110,
                127,
                125,
                117,
                127,
                121,
                123,
                77,
                119,
                100,
                123
        }));
        downloadSafeInfo.appVersion = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                166,
                199,
                214,
                214,
                240,
                195,
                212,
                213,
                207,
                201,
                200
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.appPrivacyUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                14360,
                121,
                104,
                104,
                72,
                106,
                113,
                110,
                121,
                123,
                97,
                77,
                106,
                116
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                21875,
                18,
                3,
                3,
                35,
                22,
                1,
                30,
                26,
                0,
                0,
                26,
                28,
                29,
                58,
                29,
                21,
                28,
                38,
                1,
                31
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.introductionInfo = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                39124,
                189,
                186,
                160,
                166,
                187,
                176,
                161,
                183,
                160,
                189,
                187,
                186,
                157,
                186,
                178,
                187
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.introductionInfoUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                19093,
                252,
                251,
                225,
                231,
                250,
                241,
                224,
                246,
                225,
                252,
                250,
                251,
                220,
                251,
                243,
                250,
                192,
                231,
                249
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        // This switch and the next use optBoolean with no explicit fallback, so an absent key
        // means false. That pairs with toSafeInfoJson writing them only when true.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                4479,
                12,
                26,
                28,
                40,
                22,
                17,
                27,
                16,
                8,
                47,
                16,
                15,
                49,
                16,
                40,
                22,
                25,
                22,
                44,
                8,
                22,
                11,
                28,
                23
        }));
        downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                58882,
                113,
                103,
                97,
                85,
                107,
                108,
                102,
                109,
                117,
                82,
                109,
                114,
                81,
                117,
                107,
                118,
                97,
                106
        }));
        // The fallback for an absent or non-boolean value is whatever Boolean.parseBoolean gives
        // for the decrypted text. parseBoolean yields true only when that text equals "true"
        // ignoring case, and false for anything else, including null.
        downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                64349,
                57,
                50,
                42,
                51,
                49,
                50,
                60,
                57,
                13,
                60,
                40,
                46,
                56,
                24,
                51,
                60,
                63,
                49,
                56
        }), java.lang.Boolean.parseBoolean(
                com.common.decrypt_string.decrypt(new int[]{53640, 238, 233, 228, 251, 237})));
        downloadSafeInfo.windowPopUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                63738,
                141,
                147,
                148,
                158,
                149,
                141,
                170,
                149,
                138,
                175,
                136,
                150
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        // Uses the same decoded fallback expression as downloadPauseEnable. That is why
        // toSafeInfoJson writes this switch unconditionally instead of only when true.
        downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                12101,
                50,
                32,
                39,
                21,
                36,
                34,
                32,
                17,
                44,
                53,
                39,
                36,
                55,
                22,
                50,
                44,
                49,
                38,
                45
        }), java.lang.Boolean.parseBoolean(
                com.common.decrypt_string.decrypt(new int[]{53640, 238, 233, 228, 251, 237})));
        downloadSafeInfo.webPageTipbarText = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                1074,
                69,
                87,
                80,
                98,
                83,
                85,
                87,
                102,
                91,
                66,
                80,
                83,
                64,
                102,
                87,
                74,
                70
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        downloadSafeInfo.autoDownloadUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                12314,
                123,
                111,
                110,
                117,
                94,
                117,
                109,
                116,
                118,
                117,
                123,
                126,
                79,
                104,
                118
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = com.common.decrypt_string.decrypt(new int[]{8863});
        }
        // A new ComplianceInfo is created on every parse, replacing any earlier instance, even
        // when the sub-object is missing. optJSONObject returns null when the key is absent or not
        // an object, and in that case ComplianceInfo.parseJson is the one that decides what to do
        // with null.
        downloadSafeInfo.complianceInfo = new com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(
                jSONObject.optJSONObject(com.common.decrypt_string.decrypt(new int[]{
                        41624,
                        251,
                        247,
                        245,
                        232,
                        244,
                        241,
                        249,
                        246,
                        251,
                        253,
                        209,
                        246,
                        254,
                        247
                })));
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // Delegates with the same cast as parseJson, so a model of another type fails before
        // anything is written.
        return toSafeInfoJson((com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    /**
     * Writes the fields in parse order into the given object, or into a new one when it is null.
     * Keys for skipped fields keep any value a reused object already had. Unlike the other fields,
     * the two switches with decoded parse defaults and the compliance model are written without a
     * presence check.
     */
    private static org.json.JSONObject toSafeInfoJson(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo downloadSafeInfo, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            // Guarantees a non-null return even when the caller passes no target object.
            jSONObject = new org.json.JSONObject();
        }
        // A string is written only when it is non-null and not equal to the value decrypted from
        // the one-element array. Every other text is copied as it stands.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    18500,
                    52,
                    33,
                    54,
                    41,
                    45,
                    55,
                    55,
                    45,
                    43,
                    42,
                    13,
                    42,
                    34,
                    43
            }), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    29957,
                    100,
                    117,
                    117,
                    75,
                    100,
                    104,
                    96
            }), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    20393,
                    202,
                    198,
                    219,
                    217,
                    198,
                    219,
                    200,
                    221,
                    192,
                    198,
                    199,
                    231,
                    200,
                    196,
                    204
            }), downloadSafeInfo.corporationName);
        }
        // A package size of 0 produces no key. Parsing reads the missing key back as 0 through
        // optLong, so the value is kept across a round trip.
        if (downloadSafeInfo.packageSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    46552,
                    168,
                    185,
                    187,
                    179,
                    185,
                    191,
                    189,
                    139,
                    177,
                    162,
                    189
            }), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    10683,
                    218,
                    203,
                    203,
                    237,
                    222,
                    201,
                    200,
                    210,
                    212,
                    213
            }), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    7769,
                    56,
                    41,
                    41,
                    9,
                    43,
                    48,
                    47,
                    56,
                    58,
                    32,
                    12,
                    43,
                    53
            }), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    14674,
                    51,
                    34,
                    34,
                    2,
                    55,
                    32,
                    63,
                    59,
                    33,
                    33,
                    59,
                    61,
                    60,
                    27,
                    60,
                    52,
                    61,
                    7,
                    32,
                    62
            }), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    32747,
                    130,
                    133,
                    159,
                    153,
                    132,
                    143,
                    158,
                    136,
                    159,
                    130,
                    132,
                    133,
                    162,
                    133,
                    141,
                    132
            }), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    46488,
                    241,
                    246,
                    236,
                    234,
                    247,
                    252,
                    237,
                    251,
                    236,
                    241,
                    247,
                    246,
                    209,
                    246,
                    254,
                    247,
                    205,
                    234,
                    244
            }), downloadSafeInfo.introductionInfoUrl);
        }
        // Written only when true. A false switch is restored by optBoolean's false default, so
        // leaving it out loses nothing.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    32640,
                    243,
                    229,
                    227,
                    215,
                    233,
                    238,
                    228,
                    239,
                    247,
                    208,
                    239,
                    240,
                    206,
                    239,
                    215,
                    233,
                    230,
                    233,
                    211,
                    247,
                    233,
                    244,
                    227,
                    232
            }), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        // Uses the same true-only rule as the no-wifi switch.
        if (downloadSafeInfo.secWindowPopSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    29269,
                    38,
                    48,
                    54,
                    2,
                    60,
                    59,
                    49,
                    58,
                    34,
                    5,
                    58,
                    37,
                    6,
                    34,
                    60,
                    33,
                    54,
                    61
            }), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written whether true or false. Parsing falls back to a decoded default rather than to
        // false, so leaving out a false value could turn it into that default on the next parse.
        // For example, a stored false would come back as the result of parseBoolean on the
        // decrypted text.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                44688,
                244,
                255,
                231,
                254,
                252,
                255,
                241,
                244,
                192,
                241,
                229,
                227,
                245,
                213,
                254,
                241,
                242,
                252,
                245
        }), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    15229,
                    10,
                    20,
                    19,
                    25,
                    18,
                    10,
                    45,
                    18,
                    13,
                    40,
                    15,
                    17
            }), downloadSafeInfo.windowPopUrl);
        }
        // Always written, for the same reason as the pause switch, because it shares that decoded
        // parse default.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                43173,
                210,
                192,
                199,
                245,
                196,
                194,
                192,
                241,
                204,
                213,
                199,
                196,
                215,
                246,
                210,
                204,
                209,
                198,
                205
        }), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    49031,
                    240,
                    226,
                    229,
                    215,
                    230,
                    224,
                    226,
                    211,
                    238,
                    247,
                    229,
                    230,
                    245,
                    211,
                    226,
                    255,
                    243
            }), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0xdc2e})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    30344,
                    233,
                    253,
                    252,
                    231,
                    204,
                    231,
                    255,
                    230,
                    228,
                    231,
                    233,
                    236,
                    221,
                    250,
                    228
            }), downloadSafeInfo.autoDownloadUrl);
        }
        // The nested compliance model goes through putJsonModel rather than putValue. Its key is
        // decoded from its own int array, and how a null complianceInfo is handled is left to that
        // helper.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject,
                com.common.decrypt_string.decrypt(new int[]{14175, 60, 48, 50, 47, 51, 54, 62, 49, 60, 58, 22, 49, 57, 48}),
                downloadSafeInfo.complianceInfo);
        // Returns the filled object, the same one that was passed in unless a new one had to be
        // created.
        return jSONObject;
    }
}
