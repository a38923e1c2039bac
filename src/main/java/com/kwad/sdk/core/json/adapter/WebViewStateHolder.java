/*
 * Reads and writes the enabled flag of WebViewPageInfo2 as JSON. The JsonConverter methods cast
 * their JsonModel argument and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.module.model.WebViewPageInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStateHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((WebViewPageInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((WebViewPageInfo2) jsonModel, json);
    }

    private static void readJson(WebViewPageInfo2 webViewPageInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for a missing key and accepts the strings true and false as
        // well as real booleans.
        webViewPageInfo2.enabled = json.optBoolean(decrypt_string.decrypt(new int[]{16116, 157, 135, 177, 154, 144}));
    }

    private static JSONObject writeJson(WebViewPageInfo2 webViewPageInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = webViewPageInfo2.enabled;
        // Only an enabled page adds an entry; false is left out and the object is returned as it
        // was.
        if (enabled) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35711, 22, 12, 58, 17, 27}), enabled);
        }
        return json;
    }
}
