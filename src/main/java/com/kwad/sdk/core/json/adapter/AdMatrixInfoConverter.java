/*
 * Converts AdMatrixInfo to and from JSON. It holds two nested models and a list of MatrixTag
 * entries. Writing sends the nested models through JsonUtils.putModel and the list through
 * putValue, with no default skipping. Reading always creates a new Styles, a new AdDataV2 and a
 * new list, and lets each nested model parse its own sub-object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo) jsonModel, json);
    }

    /**
     * Both nested models and the list are passed as they are, even when null.
     */
    private static JSONObject writeFields(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        AdMatrixInfo.Styles styles = adMatrixInfo.styles;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{54437, 214, 209, 220, 201, 192, 214}), styles);
        AdMatrixInfo.AdDataV2 adDataV2 = adMatrixInfo.adDataV2;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{48839, 166, 163, 131, 166, 179, 166, 145, 245}), adDataV2);
        List<AdMatrixInfo.MatrixTag> tag = adMatrixInfo.tag;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{2901, 33, 52, 50}), tag);
        return json;
    }

    private static void readFields(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Styles and AdDataV2 are created before parsing even when their keys are missing, so both
        // fields are non-null after readFields. What they hold then depends on their own parseJson
        // receiving null.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{10417, 194, 197, 200, 221, 212, 194})));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{51790, 47, 42, 10, 47, 58, 47, 24, 124})));
        // Resetting the tag list drops tags from any earlier parse. A missing array leaves the
        // list empty.
        adMatrixInfo.tag = new ArrayList();
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{47436, 56, 45, 43}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                // Each array slot becomes one MatrixTag, added in array order, even when
                // optJSONObject returns null for it.
                matrixTag.parseJson(array.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }
}
