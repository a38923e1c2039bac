/*
 * Converts NativeAdExtraDataImpl to and from JSON: one boolean and two int fields, each under its
 * own key from decrypt_string.decrypt. Reading takes every key with the opt defaults, and writing
 * emits a key only when the field is true or nonzero. Because absent keys read as false and 0, a
 * read followed by a write drops keys that were absent, false or zero and keeps the rest.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final NativeAdExtraDataImpl js = (NativeAdExtraDataImpl) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final NativeAdExtraDataImpl instance = (NativeAdExtraDataImpl) model;
        return writeFields(instance, json);
    }

    private static void readFields(NativeAdExtraDataImpl instance, JSONObject json) {
        // A null source leaves all three fields as they were.
        if (json == null) return;
        instance.enableShake = json.optBoolean(
                decrypt_string.decrypt(new int[]{45807, 138, 129, 142, 141, 131, 138, 188, 135, 142, 132, 138}));
        // showLiveStatus and showLiveStyle read as 0 when the key is missing or its value is not a
        // number; for example, a value of "abc" becomes 0.
        instance.showLiveStatus = json.optInt(
                decrypt_string.decrypt(new int[]{33973, 198, 221, 218, 194, 249, 220, 195, 208, 230, 193, 212, 193, 192, 198}));
        instance.showLiveStyle = json.optInt(
                decrypt_string.decrypt(new int[]{14930, 33, 58, 61, 37, 30, 59, 36, 55, 1, 38, 43, 62, 55}));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (instance.enableShake) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{42767, 106, 97, 110, 109, 99, 106, 92, 103, 110, 100, 106}),
                    instance.enableShake);
        }
        // A nonzero value of either sign is written, so -1 is kept in the output while 0 is
        // dropped.
        if (instance.showLiveStatus != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{28436, 103, 124, 123, 99, 88, 125, 98, 113, 71, 96, 117, 96, 97, 103}),
                    instance.showLiveStatus);
        }
        if (instance.showLiveStyle != 0) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{61258, 57, 34, 37, 61, 6, 35, 60, 47, 25, 62, 51, 38, 47}),
                    instance.showLiveStyle);
        }
        return json;
    }
}
