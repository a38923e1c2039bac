/*
 * Converts an AdMatrixInfo.SplashPlayCardTKInfo, which holds one int timeout, to and from JSON. A
 * missing key falls back to a default parsed from a decoded string rather than to 0. Writing
 * always emits the field, including when it is 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json != null) {
            // The Integer(String) constructor parses the decoded text as a decimal int and throws
            // NumberFormatException if it is not one. This runs on every parse of a non-null
            // object.
            Integer num = new Integer(decrypt_string.decrypt(new int[]{7938, 51, 50, 50, 50}));
            // optInt returns the default only when the key is absent or its value cannot be
            // converted to an int.
            splashPlayCardTKInfo.tkTimeout = json.optInt(decrypt_string.decrypt(new int[]{25237, 225, 254, 193, 252, 248, 240, 250, 224, 225}), num.intValue());
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int tkTimeout = splashPlayCardTKInfo.tkTimeout;
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14364, 104, 119, 72, 117, 113, 121, 115, 105, 104}), tkTimeout);
        return json;
    }
}
