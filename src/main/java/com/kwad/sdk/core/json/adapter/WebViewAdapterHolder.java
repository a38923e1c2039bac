/*
 * Converts WebRequestParams, three string fields named url, method and params, to and from an
 * org.json object. parseFields reads each string and swaps the text form of JSONObject.NULL for a
 * decoded fallback. putFields writes each one back only when it is non-null and differs from a
 * decoded sentinel. The converter has no fields of its own, and every key and default comes from
 * decrypt_string.decrypt at call time.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.request.WebRequestHandler.WebRequestParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewAdapterHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a WebRequestParams.
        parseFields((WebRequestParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((WebRequestParams) jsonModel, jsonObject);
    }

    private static void parseFields(WebRequestParams webRequestParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string rather than null for a missing key.
        webRequestParams.url = jsonObject.optString(decrypt_string.decrypt(new int[]{55940, 241, 246, 232}));

        // Any value whose text matches the string form of JSONObject.NULL, whether a JSON null or
        // that word sent as a string, is replaced with the decoded fallback. The same step follows
        // each of the three fields.
        if (JSONObject.NULL.toString().equals(webRequestParams.url)) {
            webRequestParams.url = decrypt_string.decrypt(new int[]{29525});
        }


        webRequestParams.method = jsonObject.optString(decrypt_string.decrypt(new int[]{41298, 63, 55, 38, 58, 61, 54}));
        if (JSONObject.NULL.toString().equals(webRequestParams.method)) {
            webRequestParams.method = decrypt_string.decrypt(new int[]{29525});
        }
        webRequestParams.params = jsonObject.optString(decrypt_string.decrypt(new int[]{55791, 159, 142, 157, 142, 130, 156}));
        if (JSONObject.NULL.toString().equals(webRequestParams.params)) {
            webRequestParams.params = decrypt_string.decrypt(new int[]{29525});
        }
    }

    private static JSONObject putFields(WebRequestParams webRequestParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A new object is created only when the caller supplies none; otherwise the caller's
            // object is filled in place.
            jsonObject = new JSONObject();
        }
        String url = webRequestParams.url;
        // A field that is null or equals this decoded sentinel is left out of the output. The same
        // test guards method and params below.
        if (url != null && !url.equals(decrypt_string.decrypt(new int[]{41549}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15535, 218, 221, 195}), webRequestParams.url);
        }

        String method = webRequestParams.method;
        if (method != null && !method.equals(decrypt_string.decrypt(new int[]{41549}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61860, 201, 193, 208, 204, 203, 192}), webRequestParams.method);
        }
        String params = webRequestParams.params;
        if (params != null && !params.equals(decrypt_string.decrypt(new int[]{41549}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44723, 195, 210, 193, 210, 222, 192}), webRequestParams.params);
        }

        return jsonObject;
    }
}
