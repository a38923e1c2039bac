/*
 * Converts StatusInfo.NativeAdStyleControl to and from JSON through its one boolean, enableShake.
 * The public methods cast the JsonModel and delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final StatusInfo.NativeAdStyleControl js = (StatusInfo.NativeAdStyleControl) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final StatusInfo.NativeAdStyleControl instance = (StatusInfo.NativeAdStyleControl) model;
        return writeFields(instance, json);
    }

    private static void readFields(StatusInfo.NativeAdStyleControl instance, JSONObject json) {
        if (json == null) return;
        // optBoolean also accepts the strings true and false in any letter case; any other value,
        // or a missing key, gives false.
        instance.enableShake = json.optBoolean(
                decrypt_string.decrypt(new int[]{52586, 15, 4, 11, 8, 6, 15, 57, 2, 11, 1, 15}));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Only true is written, so a control read from JSON with false comes back out without the
        // key.
        if (instance.enableShake) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{1691, 254, 245, 250, 249, 247, 254, 200, 243, 250, 240, 254}),
                    instance.enableShake);
        }
        return json;
    }
}
