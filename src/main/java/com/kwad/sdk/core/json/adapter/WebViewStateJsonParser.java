/*
 * Converts the boolean flag of a WebViewState to and from JSON under a key decoded at runtime. The
 * interface methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class WebViewStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((WebViewState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((WebViewState) jsonModel, jsonObject);
    }

    private static void parseFields(WebViewState webViewState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false for a missing value or one that cannot be read as a boolean.
        webViewState.flag = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{13622, 87, 67, 66, 89, 102, 90, 87, 79}));
    }

    private static JSONObject toJsonFields(WebViewState webViewState, JSONObject jsonObject) {
        // A new object is made when none is passed; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean flag = webViewState.flag;
        // Only a true flag is written, so false appears as an absent key and parses back to false.
        if (flag) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{31867, 26, 14, 15, 20, 43, 23, 26, 2}), flag);
        }
        return jsonObject;
    }
}
