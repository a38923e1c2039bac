/*
 * Reads and writes the single int state of a DisplayState under one key decoded at run time.
 * parseJson and toJson only cast the model and delegate to readJson and writeJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.model.DisplayState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DisplayStateJsonParser implements JsonConverter {
    private static void readJson(DisplayState displayState, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value gives 0. optInt truncates a fractional number, so 2.9
        // becomes 2.
        displayState.state = json.optInt(decrypt_string.decrypt(new int[]{58400, 67, 76, 79, 83, 69, 100, 69, 76, 65, 89, 115, 69, 67, 79, 78, 68, 83}));
    }

    // A zero value is left out of the output.
    private static JSONObject writeJson(DisplayState displayState, JSONObject json) {
        // Keys already in a passed-in object stay. A zero state adds nothing, so the result may be
        // an empty object.
        if (json == null) {
            json = new JSONObject();
        }
        int state = displayState.state;
        if (state != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20534, 85, 90, 89, 69, 83, 114, 83, 90, 87, 79, 101, 83, 85, 89, 88, 82, 69}), state);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not a DisplayState.
        DisplayState displayState = (DisplayState) jsonModel;
        readJson(displayState, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        DisplayState displayState = (DisplayState) jsonModel;
        return writeJson(displayState, json);
    }
}
