/*
 * Reads and writes the single int state of a WebViewState. parseJson and toJson cast the model and
 * call the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.common.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewStateJsonParser2 implements JsonConverter {
    private static void fillFromJson(WebViewState webViewState, JSONObject json) {
        if (json != null) {
            // With a null json nothing changes. Otherwise a missing or non-numeric key sets state
            // to 0.
            webViewState.state = json.optInt(decrypt_string.decrypt(new int[]{42739, 155, 146, 128, 183, 150, 150, 131, 161, 150, 132, 146, 129, 151}));
        }
    }

    private static JSONObject writeToJson(WebViewState webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A state of 0 writes no key. Parsing that output gives 0 again through optInt, so the
        // round trip is unchanged.
        if (webViewState.state != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33860, 44, 37, 55, 0, 33, 33, 52, 22, 33, 51, 37, 54, 32}), webViewState.state);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model other than WebViewState.
        fillFromJson((WebViewState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebViewState) jsonModel, json);
    }
}
