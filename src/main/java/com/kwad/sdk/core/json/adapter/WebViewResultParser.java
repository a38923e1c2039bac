/*
 * Handles three fields of a JsResult: an int status, an int errorCode and a String errorMsg. The
 * overrides cast the JsonModel and delegate to private static helpers, so a different model type
 * throws ClassCastException. Parsing uses optInt and optString and swaps the JSON null text in
 * errorMsg for a decoded placeholder. Writing omits zero ints and messages that are null or equal
 * to the sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.ErrorResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/**
 * Maps ErrorResultHandler.JsResult to and from JSON.
 */
public final class WebViewResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((ErrorResultHandler.JsResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ErrorResultHandler.JsResult) jsonModel, json);
    }

    private static void parseJson(ErrorResultHandler.JsResult errorResult, JSONObject json) {
        // Nothing changes when the object is null. Otherwise all three fields are overwritten, and
        // missing ints become 0.
        if (json != null) {
            errorResult.status = json.optInt(decrypt_string.decrypt(new int[]{18534, 21, 18, 7, 18, 19, 21}));
            errorResult.errorCode = json.optInt(decrypt_string.decrypt(new int[]{44193, 196, 211, 211, 206, 211, 226, 206, 197, 196}));
            errorResult.errorMsg = json.optString(decrypt_string.decrypt(new int[]{55457, 196, 211, 211, 206, 211, 236, 210, 198}));
            // This catches an explicit JSON null, which optString returns as the text of
            // JSONObject.NULL, as well as a literal string with that text.
            if (JSONObject.NULL.toString().equals(errorResult.errorMsg)) {
                errorResult.errorMsg = decrypt_string.decrypt(new int[]{47014});
            }
        }
    }

    private static JSONObject toJson(ErrorResultHandler.JsResult errorResult, JSONObject json) {
        // A null target gets a new object. Otherwise the caller's object is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        int status = errorResult.status;
        // Example: status 1, errorCode 0 and errorMsg null writes only the status key.
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60203, 88, 95, 74, 95, 94, 88}), status);
        }
        int errorCode = errorResult.errorCode;
        if (errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41086, 27, 12, 12, 17, 12, 61, 17, 26, 27}), errorCode);
        }
        String errorMsg = errorResult.errorMsg;
        // Only messages that are non-null and differ from the decoded sentinel are written.
        if (errorMsg != null && !errorMsg.equals(decrypt_string.decrypt(new int[]{25036}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{2913, 4, 19, 19, 14, 19, 44, 18, 6}), errorResult.errorMsg);
        }
        return json;
    }
}
