/*
 * Converts a ToggleState's enabled flag and int type to and from JSON. The JsonConverter methods
 * cast the model and delegate to static helpers, which decode each key from an int array per call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.handler.ToggleHandler.ToggleState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ToggleStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ToggleState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ToggleState) jsonModel, jSONObject);
    }

    private static void readFields(ToggleState toggleState, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean gives false when the key is absent, and it also accepts the strings
            // "true" and "false" in any letter case.
            toggleState.enabled = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{54146, 234, 227, 241, 206, 237, 241, 231, 195, 247, 230, 235, 237, 196, 237, 225, 247, 241}));
            // type defaults to 0 when missing or non-numeric.
            toggleState.type = jSONObject.optInt(decrypt_string.decrypt(new int[]{34083, 66, 86, 71, 74, 76, 101, 76, 64, 86, 80, 112, 87, 66, 87, 86, 80}));
        }
    }

    private static JSONObject writeFields(ToggleState toggleState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean enabled = toggleState.enabled;
        // Only true is written. false is left out, and readFields reads the missing key back as
        // false, so the flag survives a round trip.
        if (enabled) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{18798, 6, 15, 29, 34, 1, 29, 11, 47, 27, 10, 7, 1, 40, 1, 13, 27, 29}), enabled);
        }
        int type = toggleState.type;
        // A type of 0 is omitted, matching optInt's default of 0 on the read side.
        if (type != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{36258, 195, 215, 198, 203, 205, 228, 205, 193, 215, 209, 241, 214, 195, 214, 215, 209}), type);
        }
        return jSONObject;
    }
}
