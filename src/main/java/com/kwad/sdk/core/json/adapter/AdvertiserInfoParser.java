/*
 * Converts an AdInfo.AdvertiserInfo model to and from an org.json JSONObject. parseJson and toJson
 * are the JsonConverter entry points: each casts the generic JsonModel and hands off to a private
 * static helper, so passing any other model type throws ClassCastException. Every JSON key is
 * built at run time by decrypt_string.decrypt from an int array, and the key is decrypted again on
 * every call. Reading fills the model's fields in place using the opt* defaults. Writing leaves
 * out values that are zero, false, null or equal to a decrypted skip string, so those fields are
 * absent from the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models and calls.
 */
public final class AdvertiserInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Fills the model passed in rather than returning a new one; the caller keeps ownership of
        // both the model and the JSON.
        fillFromJson((AdInfo.AdvertiserInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns the JSON object passed in with the fields added, or a new object when the
        // argument is null.
        return toJsonObject((AdInfo.AdvertiserInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
         // A null source leaves every field of the model exactly as it was, so earlier values
         // survive a parse of nothing.
         if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number.
        advertiserInfo.userId = jsonObject.optLong(decrypt_string.decrypt(new int[]{
                46132,
                65,
                71,
                81,
                70,
                125,
                80
        }));
        // optString yields an empty string for a missing key.
        advertiserInfo.userName = jsonObject.optString(decrypt_string.decrypt(new int[]{
                45066,
                127,
                121,
                111,
                120,
                68,
                107,
                103,
                111
        }));
        // An explicit JSON null comes back from optString as the text of JSONObject.NULL, so it is
        // swapped for the decrypted fallback string instead of being stored as a literal word. The
        // same check follows each string field below.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        advertiserInfo.rawUserName = jsonObject.optString(decrypt_string.decrypt(new int[]{
                46522,
                200,
                219,
                205,
                239,
                201,
                223,
                200,
                244,
                219,
                215,
                223
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        advertiserInfo.userGender = jsonObject.optString(decrypt_string.decrypt(new int[]{
                56933,
                16,
                22,
                0,
                23,
                34,
                0,
                11,
                1,
                0,
                23
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        advertiserInfo.portraitUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{
                32750,
                158,
                129,
                156,
                154,
                156,
                143,
                135,
                154,
                187,
                156,
                130
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        advertiserInfo.adAuthorText = jsonObject.optString(decrypt_string.decrypt(new int[]{
                15927,
                86,
                83,
                118,
                66,
                67,
                95,
                88,
                69,
                99,
                82,
                79,
                67
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        advertiserInfo.authorIconGuide = jsonObject.optString(decrypt_string.decrypt(new int[]{
                19165,
                188,
                168,
                169,
                181,
                178,
                175,
                148,
                190,
                178,
                179,
                154,
                168,
                180,
                185,
                184
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
        // optBoolean yields false when the key is missing or the value is not a boolean.
        advertiserInfo.followed = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{
                6856,
                174,
                167,
                164,
                164,
                167,
                191,
                173,
                172
        }));
        // A missing or non-numeric value gives 0, which toJsonObject also treats as "not set".
        advertiserInfo.fansCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{
                33344,
                38,
                33,
                46,
                51,
                3,
                47,
                53,
                46,
                52
        }));
        // The last string field read, guarded against JSON null like the others.
        advertiserInfo.brief = jsonObject.optString(decrypt_string.decrypt(new int[]{
                7481,
                91,
                75,
                80,
                92,
                95
        }));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = decrypt_string.decrypt(new int[]{
                    30605
            });
        }
    }

    private static JSONObject toJsonObject(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
        // Without a target object a fresh one is made; with one, matching keys already in it are
        // overwritten.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long userId = advertiserInfo.userId;
        // A zero id is not written; reading that output back with optLong gives 0 again, so the
        // value survives a round trip.
        if (userId != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    63213,
                    152,
                    158,
                    136,
                    159,
                    164,
                    137
        }), userId);
        }
        String value = advertiserInfo.userName;
        // Decrypted once and compared against every string field below; a field that is null or
        // equal to it produces no key at all.
        String skipValue = decrypt_string.decrypt(new int[]{
                13311
        });
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    8275,
                    38,
                    32,
                    54,
                    33,
                    29,
                    50,
                    62,
                    54
        }), advertiserInfo.userName);
        }
        value = advertiserInfo.rawUserName;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    4971,
                    25,
                    10,
                    28,
                    62,
                    24,
                    14,
                    25,
                    37,
                    10,
                    6,
                    14
        }), advertiserInfo.rawUserName);
        }
        value = advertiserInfo.userGender;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    51920,
                    165,
                    163,
                    181,
                    162,
                    151,
                    181,
                    190,
                    180,
                    181,
                    162
        }), advertiserInfo.userGender);
        }
        value = advertiserInfo.portraitUrl;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    1649,
                    1,
                    30,
                    3,
                    5,
                    3,
                    16,
                    24,
                    5,
                    36,
                    3,
                    29
        }), advertiserInfo.portraitUrl);
        }
        value = advertiserInfo.adAuthorText;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    38626,
                    131,
                    134,
                    163,
                    151,
                    150,
                    138,
                    141,
                    144,
                    182,
                    135,
                    154,
                    150
        }), advertiserInfo.adAuthorText);
        }
        value = advertiserInfo.authorIconGuide;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    2801,
                    144,
                    132,
                    133,
                    153,
                    158,
                    131,
                    184,
                    146,
                    158,
                    159,
                    182,
                    132,
                    152,
                    149,
                    148
        }), advertiserInfo.authorIconGuide);
        }
        // Only true is written; a missing key reads back as false, so both states survive a round
        // trip.
        boolean followed = advertiserInfo.followed;
        if (followed) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    11382,
                    16,
                    25,
                    26,
                    26,
                    25,
                    1,
                    19,
                    18
        }), followed);
        }
        int fansCount = advertiserInfo.fansCount;
        // Zero fans are omitted for the same reason as a zero id: optInt restores 0 when the key
        // is missing.
        if (fansCount != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    27802,
                    252,
                    251,
                    244,
                    233,
                    217,
                    245,
                    239,
                    244,
                    238
        }), fansCount);
        }
        value = advertiserInfo.brief;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    1712,
                    210,
                    194,
                    217,
                    213,
                    214
        }), advertiserInfo.brief);
        }
        // When the caller supplied an object, this is that same instance, now carrying the added
        // keys.
        return jsonObject;
    }
}
