/*
 * Converts the single int mode of WebViewConfig to and from JSON. parseJson reads it with optInt,
 * which gives 0 for a missing or non-numeric value. toJson writes it only when it is nonzero, so a
 * mode of 0 adds no key and leaves a passed-in object unchanged.
 */
package com.kwad.sdk.core.json.adapter;

public final class WebViewJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseWebViewFields((com.kwad.components.core.webview.bridge.model.WebViewConfig) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildWebViewJson((com.kwad.components.core.webview.bridge.model.WebViewConfig) jsonModel, jsonObject);
    }

    private static void parseWebViewFields(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A null jsonObject returns before this line, keeping the mode set earlier. Otherwise an
        // absent key sets mode to 0.
        webViewConfig.mode = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{38904, 138, 157, 143, 153, 138, 156, 172, 153, 139, 147, 171, 140, 153, 140, 157}));
    }

    private static org.json.JSONObject buildWebViewJson(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        int mode = webViewConfig.mode;
        // A nonzero mode such as 3, or a negative one, is written as is; only 0 is skipped.
        if (mode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{5971, 33, 54, 36, 50, 33, 55, 7, 50, 32, 56, 0, 39, 50, 39, 54}), mode);
        }
        return result;
    }
}
