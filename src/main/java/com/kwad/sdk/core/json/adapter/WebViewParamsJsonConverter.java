/*
 * Converts WebViewParams to and from a JSONObject. It handles three text fields, url, title and
 * params, with keys built by decrypt_string.decrypt. parseJson copies each string in and replaces
 * null text. toJson writes each field that is non-null and not the unset value, into a given or
 * new object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.data.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewParamsJsonConverter implements JsonConverter<WebViewParams> {

    @Override
    public final void parseJson(WebViewParams webViewParams, JSONObject json) {
        if (json != null) {
            // Each string read here is compared with JSONObject.NULL.toString(). A match becomes
            // the value built from a one-element array, so a JSON null does not end up in the
            // field as text.
            webViewParams.url = json.optString(decrypt_string.decrypt(new int[]{2318, 123, 124, 98}));
            if (JSONObject.NULL.toString().equals(webViewParams.url)) {
                webViewParams.url = decrypt_string.decrypt(new int[]{3537});
            }
            webViewParams.title = json.optString(decrypt_string.decrypt(new int[]{60174, 122, 103, 122, 98, 107}));
            if (JSONObject.NULL.toString().equals(webViewParams.title)) {
                webViewParams.title = decrypt_string.decrypt(new int[]{3537});
            }
            // params is read as a plain string. Whatever structure its text has is neither parsed
            // nor checked here.
            webViewParams.params = json.optString(decrypt_string.decrypt(new int[]{16524, 252, 237, 254, 237, 225, 255}));
            if (JSONObject.NULL.toString().equals(webViewParams.params)) {
                webViewParams.params = decrypt_string.decrypt(new int[]{3537});
            }
        }
    }

    @Override
    public final JSONObject toJson(WebViewParams webViewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A field is written only when it is non-null and differs from the value built from a
        // one-element array. A field set to that value therefore adds no key.
        if (webViewParams.url != null && !webViewParams.url.equals(decrypt_string.decrypt(new int[]{65311}))) {
            String url =  webViewParams.url;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51345, 228, 227, 253}), url);
         }
        if (webViewParams.title != null && !webViewParams.title.equals(decrypt_string.decrypt(new int[]{65311}))) {
            String title = webViewParams.title;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26439, 51, 46, 51, 43, 34}), title);
         }
        // params follows the same test, so an unset params adds no key. Fields that are written
        // need no particular order.
        if (webViewParams.params != null && !webViewParams.params.equals(decrypt_string.decrypt(new int[]{65311}))) {
            String params = webViewParams.params;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4007, 215, 198, 213, 198, 202, 212}), params);
         }
        // Returns the caller's object when one was given, so several converters can write into one
        // JSONObject.
        return json;
    }
}
