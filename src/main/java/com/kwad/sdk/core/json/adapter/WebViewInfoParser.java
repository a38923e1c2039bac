/*
 * Converts a WebViewInfo, which holds an int statusCode and a boolean enabled flag, to and from
 * JSON. Reads use optInt and optBoolean, which give 0 and false for missing keys. Writes emit a
 * field only when it differs from those defaults, so the defaults are carried by leaving the key
 * out.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((WebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewInfo) jsonModel, json);
    }

    private static void parseJson(WebViewInfo webViewInfo, JSONObject json) {
        // A null object leaves both fields as they were, and a non-null one overwrites both.
        if (json != null) {
            webViewInfo.statusCode = json.optInt(decrypt_string.decrypt(new int[]{44291, 96, 118, 113, 113, 102, 109, 119, 87, 106, 110, 102}));
            webViewInfo.enabled = json.optBoolean(decrypt_string.decrypt(new int[]{21756, 154, 149, 146, 149, 143, 148, 153, 152}));
        }
    }

    private static JSONObject toJson(WebViewInfo webViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int statusCode = webViewInfo.statusCode;
        // Example: statusCode 404 with enabled false writes only the status-code key. Parsing it
        // back gives 404 and false.
        if (statusCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6006, 21, 3, 4, 4, 19, 24, 2, 34, 31, 27, 19}), statusCode);
        }
        boolean enabled = webViewInfo.enabled;
        if (enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12608, 38, 41, 46, 41, 51, 40, 37, 36}), enabled);
        }
        return json;
    }
}
