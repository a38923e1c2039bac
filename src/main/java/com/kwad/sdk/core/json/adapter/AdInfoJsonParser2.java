/*
 * Converts an AdInfoModel's two int fields, displayType and limit, to and from a JSONObject.
 * parseJson and toJson cast the generic model and pass it to the private static reader and writer,
 * which use keys from decrypt_string.decrypt. Writing skips zero values, and optInt gives 0 for an
 * absent key, so a written model reads back the same.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.template.view.card.model.AdInfoModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model of any other type throws ClassCastException here.
        parseFields((AdInfoModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfoModel) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfoModel adInfoModel, JSONObject jSONObject) {
        // A null object leaves the model unchanged. Otherwise both fields are overwritten, with 0
        // for keys that are absent or not numeric.
        if (jSONObject == null) {
            return;
        }
        adInfoModel.displayType = jSONObject.optInt(decrypt_string.decrypt(new int[]{1595, 79, 82, 86, 94, 73, 117, 90, 86, 94}));
        adInfoModel.limit = jSONObject.optInt(decrypt_string.decrypt(new int[]{31768, 108, 113, 117, 125}));
    }

    private static JSONObject writeFields(AdInfoModel adInfoModel, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int displayType = adInfoModel.displayType;
        if (displayType != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{47191, 35, 62, 58, 50, 37, 25, 54, 58, 50}), displayType);
        }
        int limit = adInfoModel.limit;
        if (limit != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{37923, 87, 74, 78, 70}), limit);
        }
        return jSONObject2;
    }
}
