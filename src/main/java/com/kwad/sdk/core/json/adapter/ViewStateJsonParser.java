/*
 * Maps ViewState's single visibility int to and from JSON, casting the model in the JsonConverter
 * methods and delegating to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.ViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ViewState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ViewState) jsonModel, jSONObject);
    }

    private static void readFields(ViewState viewState, JSONObject jSONObject) {
        if (jSONObject != null) {
            // visibility becomes 0 when the key is missing or non-numeric. A null object leaves it
            // unchanged.
            viewState.visibility = jSONObject.optInt(decrypt_string.decrypt(new int[]{20383, 247, 254, 236, 214, 241, 236, 235, 254, 243, 243, 250, 251}));
        }
    }

    private static JSONObject writeFields(ViewState viewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int visibility = viewState.visibility;
        // Zero is omitted, and any non-zero value is written, negatives included. The returned
        // object is the caller's when one was supplied.
        if (visibility != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{60883, 187, 178, 160, 154, 189, 160, 167, 178, 191, 191, 182, 183}), visibility);
        }
        return jSONObject;
    }
}
