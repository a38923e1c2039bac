package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdMatrixInfo.RotateDegreeInfo to and from JSON. It is used for each axis inside
 * RotateInfo.
 */
public final class RotateDegreeInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Both values read as 0 when the key is missing or not numeric.
            rotateDegreeInfo.rotateDegree = jSONObject.optInt(decrypt_string.decrypt(new int[]{56359, 85, 72, 83, 70, 83, 66, 99, 66, 64, 85, 66, 66}));
            rotateDegreeInfo.direction = jSONObject.optInt(decrypt_string.decrypt(new int[]{44609, 37, 40, 51, 36, 34, 53, 40, 46, 47}));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        // Zero values are not written, so an all-zero axis becomes an empty JSON object.
        if (rotateDegree != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{25326, 156, 129, 154, 143, 154, 139, 170, 139, 137, 156, 139, 139}), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{7734, 82, 95, 68, 83, 85, 66, 95, 89, 88}), direction);
        }
        return jSONObject;
    }
}
