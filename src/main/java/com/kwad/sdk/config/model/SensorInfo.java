/*
 * Serializable record of one sensor reading: a type code, a list of float values and a timestamp.
 * toJson writes the type and timestamp in toJsonObject, then the overridden afterToJson appends
 * the value list after the base hook runs, so the list key appears only on objects built through
 * toJson or an explicit afterToJson call. Parsing reads only the type and the timestamp.
 */
package com.kwad.sdk.config.model;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorInfo extends ParsableModel implements JsonModel {

    public int sensorType = -1;
    public List<Float> sensorValues = new ArrayList<>();
    public long timestamp = 0;

    private void applyJson(SensorInfo sensorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong without a fallback yield 0 for a missing key, so the -1 field default
        // is replaced by 0 when the type is absent.
        sensorInfo.sensorType = jsonObject.optInt(decrypt_string.decrypt(new int[]{40199, 116, 98, 105, 116, 104, 117, 83, 126, 119, 98}));
        sensorInfo.timestamp = jsonObject.optLong(decrypt_string.decrypt(new int[]{36366, 122, 103, 99, 107, 125, 122, 111, 99, 126}));
        super.afterToJson(jsonObject);
    }

    private static JSONObject toJsonObject(SensorInfo sensorInfo, JSONObject jsonObject) {
        int sensorType = sensorInfo.sensorType;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{39482, 73, 95, 84, 73, 85, 72, 110, 67, 74, 95}), sensorType);
        long timestamp = sensorInfo.timestamp;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{42549, 65, 92, 88, 80, 70, 65, 84, 88, 69}), timestamp);
        return jsonObject;
    }


    @Override
    public final void afterToJson(JSONObject jsonObject) {
        // Calling super first keeps whatever the base class adds before the list is appended.
        super.afterToJson(jsonObject);
        List<Float> list = sensorValues;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{12189, 235, 252, 241, 232, 248, 238}), list);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        applyJson(this, jsonObject);
        afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = toJsonObject(this, new JSONObject());
        afterToJson(jsonObject);
        return jsonObject;
    }
}
