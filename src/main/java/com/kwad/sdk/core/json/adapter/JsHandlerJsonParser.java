/*
 * Reads and writes the single int paramValue of a JsHandlerParams under one key from
 * decrypt_string.decrypt. parseJson casts the model and reads the value, giving 0 when the key is
 * absent. toJson writes it into the given object, or a new one, only when it is nonzero, so 0 and
 * an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsHandlerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsHandlerParams) jsonModel, jSONObject);
    }

    private static void parseFields(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsHandlerParams.paramValue = jSONObject.optInt(decrypt_string.decrypt(new int[]{39004, 40, 61, 47, 55, 15, 40, 61, 40, 41, 47}));
    }

    private static JSONObject writeFields(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        // Reuses the caller's object when one is given, so the key is added to it in place.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int paramValue = jsHandlerParams.paramValue;
        if (paramValue != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{44285, 137, 156, 142, 150, 174, 137, 156, 137, 136, 142}), paramValue);
        }
        return jSONObject2;
    }
}
