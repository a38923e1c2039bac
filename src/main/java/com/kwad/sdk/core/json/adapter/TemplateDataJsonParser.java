/*
 * Converts an AdMatrixInfo.TemplateData, which has two long timing fields and a string payload, to
 * and from a JSONObject. Reading uses optLong, which gives 0 for absent keys, and optString, with
 * the text of a JSON null replaced by a default string. Writing leaves out zero times and any data
 * value that is null or equal to a string from decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateData.templateShowTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{21280, 84, 69, 77, 80, 76, 65, 84, 69, 115, 72, 79, 87, 116, 73, 77, 69}));
        templateData.templateDelayTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{2584, 108, 125, 117, 104, 116, 121, 108, 125, 92, 125, 116, 121, 97, 76, 113, 117, 125}));
        templateData.data = jSONObject.optString(decrypt_string.decrypt(new int[]{22136, 28, 25, 12, 25}));
        // When the key holds a JSON null, optString returns the text of JSONObject.NULL. That case
        // is replaced with a default here so it is not kept as a literal string.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = decrypt_string.decrypt(new int[]{20498});
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        // Fields are added to the caller's object when one is given, and that same object is
        // returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long templateShowTime = templateData.templateShowTime;
        if (templateShowTime != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{28623, 187, 170, 162, 191, 163, 174, 187, 170, 156, 167, 160, 184, 155, 166, 162, 170}), templateShowTime);
        }
        long templateDelayTime = templateData.templateDelayTime;
        if (templateDelayTime != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{41163, 191, 174, 166, 187, 167, 170, 191, 174, 143, 174, 167, 170, 178, 159, 162, 166, 174}), templateDelayTime);
        }
        String data = templateData.data;
        // The comparison string is decrypted on each call, and data is written only when it is
        // non-null and differs from it.
        if (data != null && !data.equals(decrypt_string.decrypt(new int[]{47538}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{53329, 53, 48, 37, 48}), data);
        }
        return jSONObject2;
    }
}
