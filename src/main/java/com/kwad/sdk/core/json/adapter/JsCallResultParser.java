/*
 * Converts the two int fields of a JsCallResultHandler.JsCallResult, id and status, to and from a
 * JSONObject. A zero field is not written, and a missing key reads back as 0, so zeros still
 * survive a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsCallResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCallResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((JsCallResultHandler.JsCallResult)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((JsCallResultHandler.JsCallResult)jsonModel, jsonObject);
    }

    private static void fillFromJson(JsCallResultHandler.JsCallResult result, JSONObject jsonObject) {
        // A null source leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or the value is not numeric.
        result.id = jsonObject.optInt(decrypt_string.decrypt(new int[]{
                50287,
                6,
                11
        }));
        result.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{
                51580,
                15,
                8,
                29,
                8,
                9,
                15
        }));
    }

    private static JSONObject toJsonObject(JsCallResultHandler.JsCallResult result, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A new object is made only when the caller passes none.
            jsonObject = new JSONObject();
        }
        int value = result.id;
        // Zero counts as "not set" and produces no key.
        if (value != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    43392,
                    233,
                    228
        }), value);
        }
        value = result.status;
        // The same rule applies to status, so a zero status is absent from the output.
        if (value != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    42906,
                    233,
                    238,
                    251,
                    238,
                    239,
                    233
        }), value);
        }
        return jsonObject;
    }
}
