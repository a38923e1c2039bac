/*
 * Converts WebViewConfig2 to and from JSON through its single boolean, enabled. parseJson and
 * toJson cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebViewConfig2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewConfigParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final WebViewConfig2 js = (WebViewConfig2) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final WebViewConfig2 instance = (WebViewConfig2) model;
        return writeFields(instance, json);
    }

    private static void readFields(WebViewConfig2 instance, JSONObject json) {
        // A null source keeps the current enabled value.
        if (json == null) return;
        // A missing or non-boolean value reads as false.
        instance.enabled = json.optBoolean(
                decrypt_string.decrypt(new int[]{22969, 212, 204, 205, 220, 221}));
    }

    private static JSONObject writeFields(WebViewConfig2 instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // false is never written, so an absent or false input both produce output without the key,
        // and a later read of that output gives false either way.
        if (instance.enabled) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{49875, 190, 166, 167, 182, 183}),
                    instance.enabled);
        }
        return json;
    }
}
