/*
 * Converts an IndexTriple to and from a JSONObject that holds its three int fields, each under its
 * own key. parseJson and toJson only cast the model and delegate to the two private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.index.IndexTriple;

import org.json.JSONObject;

public final class IntFieldsHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast means a model that is not an IndexTriple fails with ClassCastException before
        // any field is read.
        readIntFields((IndexTriple) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeIntFields((IndexTriple) jsonModel, jSONObject);
    }

    private static void readIntFields(IndexTriple indexTriple, JSONObject jSONObject) {
        // A null object leaves all three fields as they were. A missing or non-numeric key sets
        // its field to 0, the optInt default.
        if (jSONObject != null) {
            indexTriple.firstIndex = jSONObject.optInt(decrypt_string.decrypt(new int[]{64825, 73, 76, 77, 102, 90, 86, 76, 87, 77}));
            indexTriple.secondIndex = jSONObject.optInt(decrypt_string.decrypt(new int[]{45686, 17, 19, 2, 41, 16, 23, 31, 26, 19, 18, 41, 21, 25, 3, 24, 2}));
            indexTriple.thirdIndex = jSONObject.optInt(decrypt_string.decrypt(new int[]{27571, 212, 214, 199, 236, 192, 198, 208, 208, 214, 192, 192, 236, 208, 220, 198, 221, 199}));
        }
    }

    private static JSONObject writeIntFields(IndexTriple indexTriple, JSONObject jSONObject) {
        // Callers may pass null and use the returned object; otherwise the keys are added to the
        // object they passed in.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = indexTriple.firstIndex;
        // Zero is skipped, and the round trip still holds because optInt reads a missing key back
        // as 0. For example, firstIndex 0 and secondIndex 5 write only the second key and read
        // back as 0 and 5.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{11052, 92, 89, 88, 115, 79, 67, 89, 66, 88}), i);
        }
        int i2 = indexTriple.secondIndex;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{62146, 165, 167, 182, 157, 164, 163, 171, 174, 167, 166, 157, 161, 173, 183, 172, 182}), i2);
        }
        int i3 = indexTriple.thirdIndex;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{9297, 54, 52, 37, 14, 34, 36, 50, 50, 52, 34, 34, 14, 50, 62, 36, 63, 37}), i3);
        }
        return jSONObject;
    }
}
