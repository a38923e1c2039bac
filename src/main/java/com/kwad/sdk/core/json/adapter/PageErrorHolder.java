/*
 * Converts a PageErrorModel's ad style, error code and error message to and from JSON. toJson
 * leaves out the two ints when they are zero, which parseJson reads back as zero, and leaves out
 * the message when it is null or equal to a fixed constant.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.page.error.PageErrorModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageErrorHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not a PageErrorModel fails here with ClassCastException.
        readPageFields((PageErrorModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePageFields((PageErrorModel) jsonModel, jSONObject);
    }

    private static void readPageFields(PageErrorModel pageErrorModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing or non-numeric key gives 0 for both int fields.
            pageErrorModel.adStyle = jSONObject.optInt(decrypt_string.decrypt(new int[]{46793, 168, 173, 150, 186, 189, 176, 165, 172}));
            pageErrorModel.errorCode = jSONObject.optInt(decrypt_string.decrypt(new int[]{48209, 63, 52, 62, 14, 37, 58, 14, 35, 52, 63, 53, 52, 35, 14, 37, 40, 33, 52}));
            pageErrorModel.errorMsg = jSONObject.optString(decrypt_string.decrypt(new int[]{20724, 145, 134, 134, 155, 134, 171, 153, 135, 147}));
            // optString can return the printed text of JSONObject.NULL for a JSON null value. That
            // text, whether it came from a JSON null or was sent as a literal string, is replaced
            // by the decoded fallback constant.
            if (JSONObject.NULL.toString().equals(pageErrorModel.errorMsg)) {
                pageErrorModel.errorMsg = decrypt_string.decrypt(new int[]{56641});
            }
        }
    }

    private static JSONObject writePageFields(PageErrorModel pageErrorModel, JSONObject jSONObject) {
        // With a null argument a fresh object is created and returned, so the return value is the
        // one to use.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = pageErrorModel.adStyle;
        // Zero values are skipped; parseJson turns the missing key back into 0.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{12741, 164, 161, 154, 182, 177, 188, 169, 160}), i);
        }
        int i2 = pageErrorModel.errorCode;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{40648, 166, 173, 167, 151, 188, 163, 151, 186, 173, 166, 172, 173, 186, 151, 188, 177, 184, 173}), i2);
        }
        String str = pageErrorModel.errorMsg;
        // The message is written only when it is non-null and differs from the decoded constant
        // compared here. The null check comes first, so equals is never called on a null
        // reference.
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{61892})))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{46747, 254, 233, 233, 244, 233, 196, 246, 232, 252}), pageErrorModel.errorMsg);
        }
        return jSONObject;
    }
}
