/*
 * Maps AdInfo.NativeAdInfo to and from JSON through its one nested AdInfo.NativeAdShakeInfo. The
 * public methods cast the model and delegate. Reading builds a fresh shake info from the nested
 * object, and writing puts it back with JsonUtils.putModel under a key from
 * decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final AdInfo.NativeAdInfo js = (AdInfo.NativeAdInfo) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final AdInfo.NativeAdInfo instance = (AdInfo.NativeAdInfo) model;
        return writeFields(instance, json);
    }

    private static void readFields(AdInfo.NativeAdInfo instance, JSONObject json) {
        if (json == null) return;
        {
            // The new object replaces shakeInfo on every non-null read, even when the nested key
            // is missing and optJSONObject returns null.
            AdInfo.NativeAdShakeInfo jsObject = new AdInfo.NativeAdShakeInfo();
            jsObject.parseJson(json.optJSONObject(
                    decrypt_string.decrypt(new int[]{19079, 244, 239, 230, 236, 226, 206, 233, 225, 232})));
            instance.shakeInfo = jsObject;
        }
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        JsonUtils.putModel(json,
                decrypt_string.decrypt(new int[]{41820, 47, 52, 61, 55, 57, 21, 50, 58, 51}),
                instance.shakeInfo);
        return json;
    }
}
