/*
 * Maps CounterState's single count field to and from JSON, casting the model in the JsonConverter
 * methods and delegating to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.CounterState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CounterStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CounterState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CounterState) jsonModel, jSONObject);
    }

    private static void readFields(CounterState counterState, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing or non-numeric value falls back to an int built on every call with new
            // Integer from a decoded string, which is then unboxed for optInt.
            counterState.count = jSONObject.optInt(decrypt_string.decrypt(new int[]{54620, 47, 52, 51, 43, 31, 51, 41, 50, 40}), new Integer(decrypt_string.decrypt(new int[]{41329, 65})));
        }
    }

    private static JSONObject writeFields(CounterState counterState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // count is written unconditionally, with no zero check, so a count of 0 still appears in
        // the output as a key.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{3735, 228, 255, 248, 224, 212, 248, 226, 249, 227}), counterState.count);
        return jSONObject;
    }
}
