/*
 * Converts a seven-field SplashWebMonitorInfo record to and from JSON: four strings, two ints and
 * one long. Parsing reads each field with optString, optInt or optLong, and replaces any string
 * that reads back as the JSON null text with a decoded placeholder. Writing leaves out every null
 * string, every string equal to a decoded sentinel, and every numeric field equal to 0, so the
 * output holds only fields that carry a value. The public overrides cast the JsonModel, so only
 * SplashWebMonitorInfo instances are accepted.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SplashWebMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashWebMonitorInfo) jsonModel, json);
    }

    private static void parseJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        // A null object is ignored, so the record keeps whatever it held before. A non-null object
        // overwrites all seven fields, whether or not their keys are present.
        if (json != null) {
            splashWebMonitorInfo.event = json.optString(decrypt_string.decrypt(new int[]{64999, 130, 145, 130, 137, 147}));
            // optString gives the text of JSONObject.NULL for an explicit JSON null, and this
            // check maps that text to the decoded placeholder. The same check follows each of the
            // other string fields.
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
                splashWebMonitorInfo.event = decrypt_string.decrypt(new int[]{6306});
            }
            splashWebMonitorInfo.status = json.optInt(decrypt_string.decrypt(new int[]{19365, 214, 209, 196, 209, 208, 214}));
            splashWebMonitorInfo.url = json.optString(decrypt_string.decrypt(new int[]{29345, 212, 211, 205}));
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
                splashWebMonitorInfo.url = decrypt_string.decrypt(new int[]{6306});
            }
            splashWebMonitorInfo.sceneId = json.optString(decrypt_string.decrypt(new int[]{29341, 238, 254, 248, 243, 248, 194, 244, 249}));
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
                splashWebMonitorInfo.sceneId = decrypt_string.decrypt(new int[]{6306});
            }
            // durationMs is read with optLong, so values beyond the int range are kept; a missing
            // key gives 0.
            splashWebMonitorInfo.durationMs = json.optLong(decrypt_string.decrypt(new int[]{8090, 254, 239, 232, 251, 238, 243, 245, 244, 197, 247, 233}));
            // timeType and status are ints and are 0 when their keys are missing or not numeric.
            splashWebMonitorInfo.timeType = json.optInt(decrypt_string.decrypt(new int[]{31724, 152, 133, 129, 137, 179, 152, 149, 156, 137}));
            splashWebMonitorInfo.errorMsg = json.optString(decrypt_string.decrypt(new int[]{62160, 181, 162, 162, 191, 162, 143, 189, 163, 183}));
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.errorMsg)) {
                splashWebMonitorInfo.errorMsg = decrypt_string.decrypt(new int[]{6306});
            }
        }
    }

    private static JSONObject toJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        // A null target gets a new object. Otherwise the keys are added to the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        String event = splashWebMonitorInfo.event;
        // Each string is written only when it is non-null and not equal to the decoded sentinel.
        // The same test is applied to url, sceneId and errorMsg below.
        if (event != null && !event.equals(decrypt_string.decrypt(new int[]{63866}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64129, 228, 247, 228, 239, 245}), splashWebMonitorInfo.event);
        }
        int status = splashWebMonitorInfo.status;
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54046, 109, 106, 127, 106, 107, 109}), status);
        }
        String url = splashWebMonitorInfo.url;
        if (url != null && !url.equals(decrypt_string.decrypt(new int[]{63866}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64749, 152, 159, 129}), splashWebMonitorInfo.url);
        }
        String sceneId = splashWebMonitorInfo.sceneId;
        if (sceneId != null && !sceneId.equals(decrypt_string.decrypt(new int[]{63866}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30627, 208, 192, 198, 205, 198, 252, 202, 199}), splashWebMonitorInfo.sceneId);
        }
        long durationMs = splashWebMonitorInfo.durationMs;
        // Example: durationMs 0 with status 200 writes the status key but no duration key.
        if (durationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{28389, 129, 144, 151, 132, 145, 140, 138, 139, 186, 136, 150}), durationMs);
        }
        int timeType = splashWebMonitorInfo.timeType;
        if (timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43023, 123, 102, 98, 106, 80, 123, 118, 127, 106}), timeType);
        }
        String errorMsg = splashWebMonitorInfo.errorMsg;
        // errorMsg is the last optional field. The caller's object, or the new one, is returned
        // with only the keys added here.
        if (errorMsg != null && !errorMsg.equals(decrypt_string.decrypt(new int[]{63866}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41713, 148, 131, 131, 158, 131, 174, 156, 130, 150}), splashWebMonitorInfo.errorMsg);
        }
        return json;
    }
}
