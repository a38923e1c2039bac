/*
 * Reads and writes three long ids and two strings of a CommercialEventModel against a JSONObject.
 * parseJson and toJson only cast the model and hand off to private static helpers, so a model of
 * another type throws ClassCastException. Every key and the string sentinel are decoded at runtime
 * by decrypt_string.decrypt. Writing leaves out values that equal what parsing produces for a
 * missing key, so unset fields add no keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.params.CommercialEventModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class CommercialInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((CommercialEventModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((CommercialEventModel) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise optLong returns 0 for a missing or
     * non-numeric key, so an existing id is overwritten with 0 rather than kept.
     */
    private static void parseFields(CommercialEventModel commercialEventModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialEventModel.creativeId = jsonObject.optLong(decrypt_string.decrypt(new int[]{63076, 7, 22, 1, 5, 16, 13, 18, 1, 59, 13, 0}));
        commercialEventModel.llsid = jsonObject.optLong(decrypt_string.decrypt(new int[]{19472, 124, 124, 99, 121, 116}));
        commercialEventModel.posId = jsonObject.optLong(decrypt_string.decrypt(new int[]{30424, 168, 183, 171, 135, 145, 188}));
        commercialEventModel.templateId = jsonObject.optString(decrypt_string.decrypt(new int[]{27394, 118, 103, 111, 114, 110, 99, 118, 103, 93, 107, 102}));
        // optString reports a JSON null as the text "null". Both checks below swap that text for
        // this decoded sentinel, so the model never stores it.
        String sentinel = decrypt_string.decrypt(new int[]{3803});
        if (JSONObject.NULL.toString().equals(commercialEventModel.templateId)) {
            commercialEventModel.templateId = sentinel;
        }
        commercialEventModel.templateVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{20114, 230, 247, 255, 226, 254, 243, 230, 247, 205, 228, 247, 224, 225, 251, 253, 252}));
        if (JSONObject.NULL.toString().equals(commercialEventModel.templateVersion)) {
            commercialEventModel.templateVersion = sentinel;
        }
    }

    /**
     * When no target is given, a fresh JSONObject is created. Otherwise the fields go into the
     * caller's object, and that same object is returned.
     */
    private static JSONObject toJsonFields(CommercialEventModel commercialEventModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long creativeId = commercialEventModel.creativeId;
        // Zero is optLong's fallback, so it is treated as unset and left out. A model whose ids
        // are all 0 and whose strings are null or the sentinel yields no keys at all.
        if (creativeId != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{64107, 8, 25, 14, 10, 31, 2, 29, 14, 52, 2, 15}), creativeId);
        }
        long llsid = commercialEventModel.llsid;
        if (llsid != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{46692, 8, 8, 23, 13, 0}), llsid);
        }
        long posId = commercialEventModel.posId;
        if (posId != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{65267, 131, 156, 128, 172, 186, 151}), posId);
        }
        String templateId = commercialEventModel.templateId;
        // This sentinel is decoded from a different array than the parse-side one. The skips below
        // mirror the parse-side replacement only if both decode to the same text.
        String sentinel = decrypt_string.decrypt(new int[]{57828});
        if (templateId != null && !templateId.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{12586, 94, 79, 71, 90, 70, 75, 94, 79, 117, 67, 78}), templateId);
        }
        String templateVersion = commercialEventModel.templateVersion;
        if (templateVersion != null && !templateVersion.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{11760, 132, 149, 157, 128, 156, 145, 132, 149, 175, 134, 149, 130, 131, 153, 159, 158}), templateVersion);
        }
        return jsonObject;
    }
}
