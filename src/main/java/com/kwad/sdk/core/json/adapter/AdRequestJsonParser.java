/*
 * Maps the four numeric fields of an AdRequestModel2 (adStyle, taskType, count and extraValue)
 * between the model and a JSONObject. The JsonConverter methods cast the model and pass it to a
 * static reader and writer that use the same keys from decrypt_string.decrypt. Reading overwrites
 * all four fields. Writing omits zeros, and an absent key reads back as 0, so the pair
 * round-trips.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRequestJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdRequestModel2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdRequestModel2) jsonModel, jSONObject);
    }

    private static void parseFields(AdRequestModel2 adRequestModel2, JSONObject jSONObject) {
        // Returns before touching the model, so a null object keeps the model's previous values.
        if (jSONObject == null) {
            return;
        }
        adRequestModel2.adStyle = jSONObject.optInt(decrypt_string.decrypt(new int[]{4705, 0, 5, 50, 21, 24, 13, 4}));
        adRequestModel2.taskType = jSONObject.optInt(decrypt_string.decrypt(new int[]{9008, 68, 81, 67, 91, 100, 73, 64, 85}));
        adRequestModel2.count = jSONObject.optInt(decrypt_string.decrypt(new int[]{21897, 234, 230, 252, 231, 253}));
        // extraValue is read as a long, while the other three fields are ints. optLong gives 0
        // when the key is absent or not numeric.
        adRequestModel2.extraValue = jSONObject.optLong(decrypt_string.decrypt(new int[]{13797, 137, 132, 150, 145, 168, 138, 129, 140, 131, 140, 128, 129, 177, 140, 136, 128}));
    }

    // Zero values are left out of the output
    private static JSONObject writeFields(AdRequestModel2 adRequestModel2, JSONObject jSONObject) {
        // When a target object is passed, the fields are added to it and that same object is
        // returned; otherwise a new one is made.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int adStyle = adRequestModel2.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{64752, 145, 148, 163, 132, 137, 156, 149}), adStyle);
        }
        int taskType = adRequestModel2.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{27246, 26, 15, 29, 5, 58, 23, 30, 11}), taskType);
        }
        int count = adRequestModel2.count;
        if (count != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{25254, 197, 201, 211, 200, 210}), count);
        }
        long extraValue = adRequestModel2.extraValue;
        // The long is compared with 0 as a long, so a value such as 1L << 32, whose low 32 bits
        // are all zero, is still written.
        if (extraValue != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{32412, 240, 253, 239, 232, 209, 243, 248, 245, 250, 245, 249, 248, 200, 245, 241, 249}), extraValue);
        }
        return jSONObject2;
    }
}
