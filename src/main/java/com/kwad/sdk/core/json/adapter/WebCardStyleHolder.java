/*
 * Converts a PlayStateHandler.PlayStateData to and from JSON, holding only its int state field.
 * Each JsonConverter method casts the JsonModel and forwards it to a static helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.PlayStateHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebCardStyleHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((PlayStateHandler.PlayStateData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((PlayStateHandler.PlayStateData) jsonModel, json);
    }

    private static void readJson(PlayStateHandler.PlayStateData playStateData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value leaves state at 0 through optInt.
        playStateData.state = json.optInt(decrypt_string.decrypt(new int[]{11495, 151, 139, 134, 158, 162, 137, 131, 179, 158, 151, 130}));
    }

    private static JSONObject writeJson(PlayStateHandler.PlayStateData playStateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int state = playStateData.state;
        // State 0 is not written, so an unset state and an explicit 0 produce the same output;
        // state 3 would add one entry.
        if (state != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55204, 212, 200, 197, 221, 225, 202, 192, 240, 221, 212, 193}), state);
        }
        return json;
    }
}
