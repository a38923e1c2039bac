/*
 * Converts a download-parameters model to and from an org.json object, one field at a time.
 * parseJson casts the model and fills its string, long, int and boolean fields from keys whose
 * names are decoded from int arrays at each call. toJson goes the other way: it writes only fields
 * that hold something, skipping null or placeholder strings, zero numbers and false flags. The
 * class keeps no state of its own, so every call reads and writes only the model and JSON object
 * it is given. Values that serialization skips come back from parsing as the optX defaults, zero
 * or false.
 */
package com.kwad.sdk.core.json.adapter;

/**
 * Has no fields, so one instance can serve any number of calls; the only shared state is the model
 * and JSON object passed in.
 */
public final class DownloadParamsConverter
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseDownloadParams((com.kwad.sdk.core.download.DownloadParams) jsonModel, jsonObject);
    }

    /**
     * Fills the fields in a fixed order, each from its own key, with the optString, optLong,
     * optInt or optBoolean accessor that matches the field type. A missing key never throws. It
     * yields the accessor's default, which is 0 for the numbers and false for the flags. Fields
     * whose keys are absent are still overwritten with those defaults, so values already in the
     * model are not kept.
     */
    private static void parseDownloadParams(com.kwad.sdk.core.download.DownloadParams downloadParams, org.json.JSONObject jSONObject) {
        // A null source leaves every field of the model untouched rather than resetting it to
        // defaults.
        if (jSONObject == null) {
            return;
        }
        // Each key name is held as an int array and turned into text by decrypt on every parse, so
        // the key literals never appear as plain strings here.
        downloadParams.mDownloadid = jSONObject.optString(
                com.common.decrypt_string.decrypt(new int[]{
                        26264,
                        245,
                        220,
                        247,
                        239,
                        246,
                        244,
                        247,
                        249,
                        252,
                        241,
                        252
                }));
        // For a JSON null value, optString returns the text of JSONObject.NULL rather than a Java
        // null. This check catches that text and swaps in the value decrypted from the one-element
        // array, so the literal null text never reaches callers. Every string field below repeats
        // the same pattern.
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mAppName = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                8779,
                38,
                10,
                59,
                59,
                5,
                42,
                38,
                46
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mPkgname = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                23495,
                170,
                151,
                172,
                160,
                169,
                166,
                170,
                162
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mVersion = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                53329,
                60,
                7,
                52,
                35,
                34,
                56,
                62,
                63
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mVersionCode = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                46498,
                207,
                244,
                199,
                208,
                209,
                203,
                205,
                204,
                225,
                205,
                198,
                199
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        // The size is read with optLong, so a missing or non-numeric value gives 0. It needs no
        // null-text check because the field is not a string.
        downloadParams.mAppSize = jSONObject.optLong(com.common.decrypt_string.decrypt(new int[]{
                28801,
                236,
                192,
                241,
                241,
                210,
                232,
                251,
                228
        }));
        downloadParams.mFileMd5 = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                48799,
                242,
                217,
                246,
                243,
                250,
                210,
                251,
                170
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mFileUrl = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                3028,
                185,
                146,
                189,
                184,
                177,
                129,
                166,
                184
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mAppIcon = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                25291,
                166,
                138,
                187,
                187,
                130,
                168,
                164,
                165
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        downloadParams.mShortDesc = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                20187,
                182,
                136,
                179,
                180,
                169,
                175,
                159,
                190,
                168,
                184
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        // A missing task id becomes 0. toJson treats 0 as unset, so a task id of 0 and an absent
        // key cannot be told apart after a round trip.
        downloadParams.mTaskId = jSONObject.optInt(com.common.decrypt_string.decrypt(new int[]{
                29681,
                156,
                165,
                144,
                130,
                154,
                184,
                149
        }));
        downloadParams.filePath = jSONObject.optString(com.common.decrypt_string.decrypt(new int[]{
                20003,
                69,
                74,
                79,
                70,
                115,
                66,
                87,
                75
        }));
        if (org.json.JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = com.common.decrypt_string.decrypt(new int[]{4787});
        }
        // optBoolean gives false when the key is missing or cannot be read as a boolean. That
        // matches toJson, which writes this flag only when it is true.
        downloadParams.requestInstallPermission = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                41175,
                165,
                178,
                166,
                162,
                178,
                164,
                163,
                158,
                185,
                164,
                163,
                182,
                187,
                187,
                135,
                178,
                165,
                186,
                190,
                164,
                164,
                190,
                184,
                185
        }));
        downloadParams.downloadEnablePause = jSONObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{
                34117,
                33,
                42,
                50,
                43,
                41,
                42,
                36,
                33,
                0,
                43,
                36,
                39,
                41,
                32,
                21,
                36,
                48,
                54,
                32
        }));
        // Like the task id, a missing or non-integer place reads as 0, and toJson omits 0.
        downloadParams.downloadPlace = jSONObject.optInt(com.common.decrypt_string.decrypt(new int[]{
                42716,
                184,
                179,
                171,
                178,
                176,
                179,
                189,
                184,
                140,
                176,
                189,
                191,
                185
        }));
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // Delegates with the same cast as parseJson, so passing a different model type fails with
        // ClassCastException.
        return toDownloadJson((com.kwad.sdk.core.download.DownloadParams) jsonModel, jSONObject);
    }

    /**
     * Builds the JSON form field by field, in the same order as parsing. If the caller passes an
     * existing object, keys for written fields are added or replaced. Keys for skipped fields keep
     * whatever that object already held, so output can carry stale values from a reused object.
     * The same object, or the new one made below, is returned.
     */
    private static org.json.JSONObject toDownloadJson(com.kwad.sdk.core.download.DownloadParams downloadParams, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a fresh object, so the method never returns null.
            jSONObject = new org.json.JSONObject();
        }
        // A string field is written only when it is non-null and differs from the value decrypted
        // from the one-element array. Any other string, including one equal to the parse-time
        // placeholder, is written as it stands.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(
                    new int[]{0x7f82, 239, 198, 237, 245, 236, 238, 237, 227, 230, 235, 230}), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    24735,
                    242,
                    222,
                    239,
                    239,
                    209,
                    254,
                    242,
                    250
            }), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    41083,
                    22,
                    43,
                    16,
                    28,
                    21,
                    26,
                    22,
                    30
            }), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    48987,
                    54,
                    13,
                    62,
                    41,
                    40,
                    50,
                    52,
                    53
            }), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    34403,
                    14,
                    53,
                    6,
                    17,
                    16,
                    10,
                    12,
                    13,
                    32,
                    12,
                    7,
                    6
            }), downloadParams.mVersionCode);
        }
        // Sizes of 0 are omitted. For example, mAppSize 0 writes no key, and a later parse reads
        // the missing key back as 0 through optLong, so zero survives the round trip.
        if (downloadParams.mAppSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    55729,
                    220,
                    240,
                    193,
                    193,
                    226,
                    216,
                    203,
                    212
            }), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    47812,
                    169,
                    130,
                    173,
                    168,
                    161,
                    137,
                    160,
                    241
            }), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    15081,
                    132,
                    175,
                    128,
                    133,
                    140,
                    188,
                    155,
                    133
            }), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    24536,
                    181,
                    153,
                    168,
                    168,
                    145,
                    187,
                    183,
                    182
            }), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    23118,
                    35,
                    29,
                    38,
                    33,
                    60,
                    58,
                    10,
                    43,
                    61,
                    45
            }), downloadParams.mShortDesc);
        }
        // Same zero-skipping rule as the size. A task id of 0 produces no key at all.
        if (downloadParams.mTaskId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    50263,
                    58,
                    3,
                    54,
                    36,
                    60,
                    30,
                    51
            }), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals(
                com.common.decrypt_string.decrypt(new int[]{0x4c70})
        )) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    42533,
                    67,
                    76,
                    73,
                    64,
                    117,
                    68,
                    81,
                    77
            }), downloadParams.filePath);
        }
        // Only true is written. A false flag leaves the key out, and parseDownloadParams restores
        // false from optBoolean's default.
        if (downloadParams.requestInstallPermission) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    14671,
                    61,
                    42,
                    62,
                    58,
                    42,
                    60,
                    59,
                    6,
                    33,
                    60,
                    59,
                    46,
                    35,
                    35,
                    31,
                    42,
                    61,
                    34,
                    38,
                    60,
                    60,
                    38,
                    32,
                    33
            }), downloadParams.requestInstallPermission);
        }
        // Follows the same true-only rule as the install-permission flag, with the same round-trip
        // result.
        if (downloadParams.downloadEnablePause) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    26427,
                    95,
                    84,
                    76,
                    85,
                    87,
                    84,
                    90,
                    95,
                    126,
                    85,
                    90,
                    89,
                    87,
                    94,
                    107,
                    90,
                    78,
                    72,
                    94
            }), downloadParams.downloadEnablePause);
        }
        // An int place of 0 is omitted, and parsing turns the missing key back into 0.
        if (downloadParams.downloadPlace != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.common.decrypt_string.decrypt(new int[]{
                    49804,
                    232,
                    227,
                    251,
                    226,
                    224,
                    227,
                    237,
                    232,
                    220,
                    224,
                    237,
                    239,
                    233
            }), downloadParams.downloadPlace);
        }
        // Returns either the caller's object, now filled, or the one created at the start.
        return jSONObject;
    }
}
