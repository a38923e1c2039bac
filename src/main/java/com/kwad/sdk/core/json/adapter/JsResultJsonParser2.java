/*
 * Maps the single integer status of JsResultHandler.Result to and from JSON under a key decoded at
 * runtime. Both public methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class JsResultJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((JsResultHandler.Result) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((JsResultHandler.Result) jsonModel, jsonObject);
    }

    private static void parseFields(JsResultHandler.Result result, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric status becomes 0 through optInt, overwriting any earlier value.
        result.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{32401, 226, 229, 240, 229, 228, 226}));
    }

    private static JSONObject toJsonFields(JsResultHandler.Result result, JSONObject jsonObject) {
        // A null target gets a new object; a given one is filled in place and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = result.status;
        // A status of 0 is omitted and reads back as 0 from the absent key. For example, status 1
        // writes one key and status 0 writes nothing.
        if (status != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{15459, 16, 23, 2, 23, 22, 16}), status);
        }
        return jsonObject;
    }
}
