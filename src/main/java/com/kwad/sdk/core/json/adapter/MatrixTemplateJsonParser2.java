/*
 * Converts the template id string and integer render type of an AdMatrixInfo.BaseMatrixTemplate to
 * and from JSON. The public methods cast the model and delegate to private static helpers. Keys
 * and the sentinel are decoded at runtime by decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns a JSON null as the text "null". The check below stores the decoded
        // sentinel in its place.
        baseMatrixTemplate.templateId = jsonObject.optString(decrypt_string.decrypt(new int[]{53461, 161, 176, 184, 165, 185, 180, 161, 176, 156, 177}));
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = decrypt_string.decrypt(new int[]{2442});
        }
        // renderType falls back to 0 when the key is missing or not numeric.
        baseMatrixTemplate.renderType = jsonObject.optInt(decrypt_string.decrypt(new int[]{47503, 253, 234, 225, 235, 234, 253, 219, 246, 255, 234}));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jsonObject) {
        // Without a target, a new object is built; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = baseMatrixTemplate.templateId;
        // Null ids and ids equal to the decoded sentinel are left out, so an unset id produces no
        // key.
        if (templateId != null && !templateId.equals(decrypt_string.decrypt(new int[]{37145}))) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{6356, 160, 177, 185, 164, 184, 181, 160, 177, 157, 176}), templateId);
        }
        int renderType = baseMatrixTemplate.renderType;
        // 0 matches optInt's fallback and is omitted, so it reads back unchanged.
        if (renderType != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{21124, 246, 225, 234, 224, 225, 246, 208, 253, 244, 225}), renderType);
        }
        return jsonObject;
    }
}
