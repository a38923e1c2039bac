/*
 * Converts a StreamConfig's four int fields, streamType, videoWidth, videoHeight and maxDuration,
 * to and from JSON. The JsonConverter methods cast the model and delegate to static helpers.
 * Reading overwrites all four fields, and writing emits only the non-zero ones under keys decoded
 * from int arrays on each call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.request.model.StreamRequest.StreamConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StreamConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((StreamConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StreamConfig) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the config unchanged.
     */
    private static void readFields(StreamConfig streamConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // All four fields use optInt, so a missing key or a non-numeric value becomes 0. A
            // fractional number is truncated, so 720.9 reads as 720.
            streamConfig.streamType = jSONObject.optInt(decrypt_string.decrypt(new int[]{16941, 94, 89, 95, 72, 76, 64, 121, 84, 93, 72}));
            streamConfig.videoWidth = jSONObject.optInt(decrypt_string.decrypt(new int[]{26874, 151, 155, 130, 172, 149, 150, 143, 151, 159}));
            streamConfig.videoHeight = jSONObject.optInt(decrypt_string.decrypt(new int[]{31389, 240, 244, 243, 203, 242, 241, 232, 240, 248}));
            streamConfig.maxDuration = jSONObject.optInt(decrypt_string.decrypt(new int[]{29757, 94, 72, 79, 79, 88, 83, 73, 107, 82, 81, 72, 80, 88}));
        }
    }

    private static JSONObject writeFields(StreamConfig streamConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each value is written only when non-zero. A width of 0 and a missing width therefore
        // read back identically as 0.
        int i = streamConfig.streamType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{13481, 218, 221, 219, 204, 200, 196, 253, 208, 217, 204}), i);
        }
        i = streamConfig.videoWidth;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{60603, 214, 218, 195, 237, 212, 215, 206, 214, 222}), i);
        }
        i = streamConfig.videoHeight;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{57568, 141, 137, 142, 182, 143, 140, 149, 141, 133}), i);
        }
        i = streamConfig.maxDuration;
        // Negative values pass the != 0 test and are written as they are.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{39032, 27, 13, 10, 10, 29, 22, 12, 46, 23, 20, 13, 21, 29}), i);
        }
        return jSONObject;
    }
}
