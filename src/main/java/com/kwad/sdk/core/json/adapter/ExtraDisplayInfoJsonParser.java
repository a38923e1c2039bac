/*
 * Converts the list of expose tags held by ExtraDisplayInfo. Reading builds a new list and adds
 * one ExposeTagInfo per element of a JSON array, and each entry parses its own object. Writing
 * hands the whole list to JsonUtils.putValue under a decoded key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.ExtraDisplayInfo} as JSON, including its list of
 * {@link AdStyleInfo.ExposeTagInfo} entries.
 */
public final class ExtraDisplayInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        ParsableModel parsableModel;
        if (jSONObject != null) {
            // The list is replaced even when the array is missing, so a non-null object with no
            // array leaves an empty list rather than the old one.
            extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{47499, 238, 243, 251, 228, 248, 238, 223, 234, 236, 194, 229, 237, 228, 199, 226, 248, 255}));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    parsableModel = new AdStyleInfo.ExposeTagInfo();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is what parseJson receives; list order follows array order.
                    parsableModel.parseJson(optJSONArray.optJSONObject(i));
                    extraDisplayInfo.exposeTagInfoList.add(parsableModel);
                }
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is passed as is, with no null or empty check, unlike the scalar fields in the
        // other converters.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{24287, 186, 167, 175, 176, 172, 186, 139, 190, 184, 150, 177, 185, 176, 147, 182, 172, 171}), extraDisplayInfo.exposeTagInfoList);
        return jSONObject;
    }
}
