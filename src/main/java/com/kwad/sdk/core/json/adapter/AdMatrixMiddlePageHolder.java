/*
 * Converts an AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject through the
 * JsonConverter interface, covering its one boolean field, showHeaderBar. Each public method casts
 * the model and hands it to a private static helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdMatrixMiddlePageHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    private static void readJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        // A null source leaves the model untouched rather than resetting the flag to false.
        if (json == null) {
            return;
        }
        activityMiddlePageInfo.showHeaderBar = json.optBoolean(decrypt_string.decrypt(new int[]{65350, 53, 46, 41, 49, 14, 35, 39, 34, 35, 52, 4, 39, 52}));
    }

    private static JSONObject writeJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        // A null target is replaced by a new JSONObject, so callers may pass null and use the
        // returned object instead.
        if (json == null) {
            json = new JSONObject();
        }
        boolean showHeaderBar = activityMiddlePageInfo.showHeaderBar;
        // Only true is stored, so false leaves the key absent. optBoolean also reads a missing key
        // as false.
        if (showHeaderBar) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21289, 90, 65, 70, 94, 97, 76, 72, 77, 76, 91, 107, 72, 91}), showHeaderBar);
        }
        return json;
    }
}
