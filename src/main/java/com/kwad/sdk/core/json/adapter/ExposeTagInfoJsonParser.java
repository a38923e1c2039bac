/*
 * Maps the single text field of an ExposeTagInfo to and from one JSON key decoded by
 * decrypt_string; parseJson reads it, and toJson writes it into a given or new object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.ExposeTagInfo} as JSON.
 */
public final class ExposeTagInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.ExposeTagInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.ExposeTagInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            exposeTagInfo.text = jSONObject.optString(decrypt_string.decrypt(new int[]{37649, 101, 116, 105, 101}));
            // optString renders a JSON null as the text of JSONObject.NULL, which is swapped for a
            // decoded fallback here.
            if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
                exposeTagInfo.text = decrypt_string.decrypt(new int[]{55444});
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = exposeTagInfo.text;
        // Null text, or text equal to the decoded sentinel, writes no key and leaves the returned
        // object unchanged.
        if (str != null && !str.equals(decrypt_string.decrypt(new int[]{5922}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{25521, 197, 212, 201, 197}), exposeTagInfo.text);
        }
        return jSONObject;
    }
}
