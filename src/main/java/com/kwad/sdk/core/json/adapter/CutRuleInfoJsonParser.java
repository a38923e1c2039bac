/*
 * Reads and writes the three integer layout fields of AdInfo.CutRuleInfo through org.json.
 * parseJson and toJson cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CutRuleInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json != null) {
            // optInt returns 0 for a missing or non-numeric key, so every field is overwritten on
            // each parse, with 0 standing for absent.
            cutRuleInfo.picHeight = json.optInt(decrypt_string.decrypt(new int[]{42162, 194, 219, 209, 250, 215, 219, 213, 218, 198}));
            cutRuleInfo.viewTopMargin = json.optInt(decrypt_string.decrypt(new int[]{48049, 199, 216, 212, 198, 229, 222, 193, 252, 208, 195, 214, 216, 223}));
            cutRuleInfo.safeAreaHeight = json.optInt(decrypt_string.decrypt(new int[]{8888, 203, 217, 222, 221, 249, 202, 221, 217, 240, 221, 209, 223, 208, 204}));
        }
    }

    private static JSONObject writeToJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset. For example, picHeight 0 writes no key, and parsing that
        // output gives picHeight 0 again through optInt, so the round trip holds. Any change to
        // the zero default must be made in both helpers together.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64523, 123, 98, 104, 67, 110, 98, 108, 99, 127}), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62260, 66, 93, 81, 67, 96, 91, 68, 121, 85, 70, 83, 93, 90}), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{37027, 208, 194, 197, 198, 226, 209, 198, 194, 235, 198, 202, 196, 203, 215}), cutRuleInfo.safeAreaHeight);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException unless the model is an AdInfo.CutRuleInfo.
        fillFromJson((AdInfo.CutRuleInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.CutRuleInfo) jsonModel, json);
    }
}
