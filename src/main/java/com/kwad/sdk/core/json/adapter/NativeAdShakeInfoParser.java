/*
 * Reads and writes AdInfo.NativeAdShakeInfo, which holds an int acceleration and a boolean
 * enableShake, each under a key from decrypt_string.decrypt. readFields fills both fields with the
 * opt defaults. writeFields adds each key only when its field is nonzero or true.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final AdInfo.NativeAdShakeInfo js = (AdInfo.NativeAdShakeInfo) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final AdInfo.NativeAdShakeInfo instance = (AdInfo.NativeAdShakeInfo) model;
        return writeFields(instance, json);
    }

    private static void readFields(AdInfo.NativeAdShakeInfo instance, JSONObject json) {
        if (json == null) return;
        // optInt truncates a fractional number, so 2.7 in the JSON is stored as 2; a missing key
        // gives 0.
        instance.acceleration = json.optInt(
                decrypt_string.decrypt(new int[]{31180, 173, 175, 175, 169, 160, 169, 190, 173, 184, 165, 163, 162}));
        instance.enableShake = json.optBoolean(
                decrypt_string.decrypt(new int[]{9744, 117, 126, 113, 114, 124, 117, 67, 120, 113, 123, 117}));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A zero acceleration and a false enableShake are both skipped, so reading an object with
        // acceleration 0 and enableShake false and writing it back yields an object with neither
        // key.
        if (instance.acceleration != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{28542, 31, 29, 29, 27, 18, 27, 12, 31, 10, 23, 17, 16}),
                    instance.acceleration);
        }
        if (instance.enableShake) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{43865, 60, 55, 56, 59, 53, 60, 10, 49, 56, 50, 60}),
                    instance.enableShake);
        }
        return json;
    }
}
