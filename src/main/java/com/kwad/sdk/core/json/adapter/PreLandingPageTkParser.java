/*
 * Converts the single show-type int of AdMatrixInfo.PreLandingPageTKInfo to and from JSON.
 * parseJson and toJson cast the model and hand off to readInto and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLandingPageTkParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readInto((AdMatrixInfo.PreLandingPageTKInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelspaceId, JSONObject json) {
        return buildJson((AdMatrixInfo.PreLandingPageTKInfo) modelspaceId, json);
    }

    private static void readInto(AdMatrixInfo.PreLandingPageTKInfo target, JSONObject json) {
        if (json == null) {
            return;
        }

        // When the key is absent or not numeric, the value falls back to an int parsed from a
        // decoded string rather than to 0.
        target.preLandingPageShowType = json.optInt(decrypt_string.decrypt(new int[]{46167, 39, 37, 50, 27, 54, 57, 51, 62, 57, 48, 7, 54, 48, 50, 4, 63, 56, 32, 3, 46, 39, 50}), new Integer(decrypt_string.decrypt(new int[]{59268, 181})));
    }

    private static JSONObject buildJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Written without a zero check. If 0 were skipped, a later read would return the parsed
        // fallback, which need not be 0.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42372, 244, 246, 225, 200, 229, 234, 224, 237, 234, 227, 212, 229, 227, 225, 215, 236, 235, 243, 208, 253, 244, 225}), preLandingPageTkInfo.preLandingPageShowType);
        return json;
    }
}
