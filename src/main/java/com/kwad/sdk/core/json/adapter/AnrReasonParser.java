/*
 * Converts the three string fields of an AnrReason model to and from a JSONObject, using keys
 * decrypted at run time. On read, a null source changes nothing, and a JSON null value is replaced
 * by a decrypted fallback string instead of the text of JSONObject.NULL. On write, fields that are
 * null or equal to a separately decrypted skip string are left out.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AnrReasonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not an AnrReason.
        fillFromJson((AnrReason)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((AnrReason)jsonModel, jsonObject);
    }

    private static void fillFromJson(AnrReason anrReason, JSONObject jsonObject) {
        // A null source leaves all three fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optString gives an empty string for a missing key.
        anrReason.mTag = jsonObject.optString(decrypt_string.decrypt(new int[]{
                8591,
                226,
                219,
                238,
                232
        }));
        // optString renders an explicit JSON null as the text of JSONObject.NULL, which is caught
        // here and replaced.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = decrypt_string.decrypt(new int[]{
                    24212
            });
        }
        anrReason.mShortMsg = jsonObject.optString(decrypt_string.decrypt(new int[]{
                23308,
                97,
                95,
                100,
                99,
                126,
                120,
                65,
                127,
                107
        }));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = decrypt_string.decrypt(new int[]{
                    24212
            });
        }
        anrReason.mLongMsg = jsonObject.optString(decrypt_string.decrypt(new int[]{
                7875,
                174,
                143,
                172,
                173,
                164,
                142,
                176,
                164
        }));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = decrypt_string.decrypt(new int[]{
                    24212
            });
        }
    }

    private static JSONObject toJsonObject(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String value = anrReason.mTag;
        // Decrypted once and used for all three fields; any field that is null or equal to it gets
        // no key.
        String skipValue = decrypt_string.decrypt(new int[]{
                18992
        });
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    30640,
                    221,
                    228,
                    209,
                    215
        }), anrReason.mTag);
        }
        value = anrReason.mShortMsg;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    46974,
                    19,
                    45,
                    22,
                    17,
                    12,
                    10,
                    51,
                    13,
                    25
        }), anrReason.mShortMsg);
        }
        value = anrReason.mLongMsg;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    47933,
                    80,
                    113,
                    82,
                    83,
                    90,
                    112,
                    78,
                    90
        }), anrReason.mLongMsg);
        }
        // The caller's object when one was given, otherwise the newly created one.
        return jsonObject;
    }
}
