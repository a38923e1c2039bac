package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdMatrixInfo.RotateInfo, including its nested text block and three per-axis
 * RotateDegreeInfo children, to and from JSON.
 */
public final class RotateInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rotateInfo.title = jSONObject.optString(decrypt_string.decrypt(new int[]{687, 219, 198, 219, 195, 202}));
            boolean isNull = JSONObject.NULL.toString().equals(rotateInfo.title);
            // One placeholder serves both title fields for JSON null, and the write side checks
            // the same value.
            String str = decrypt_string.decrypt(new int[]{47857});
            if (isNull) {
                rotateInfo.title = str;
            }
            rotateInfo.subTitle = jSONObject.optString(decrypt_string.decrypt(new int[]{39573, 230, 224, 247, 193, 252, 225, 249, 240}));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = str;
            }
            // The nested object is created and attached before parsing, so the field is never null
            // after a read. When the key is missing, optJSONObject returns null, and the child's
            // own parseJson then leaves it at its defaults.
            AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
            rotateInfo.downloadTexts = downloadTexts;
            downloadTexts.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{28341, 209, 218, 194, 219, 217, 218, 212, 209, 225, 208, 205, 193, 198})));
            AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
            // Each axis gets a fresh instance, so x, y and z never share state even when their
            // JSON is identical or absent.
            rotateInfo.x = rotateDegreeInfo;
            rotateDegreeInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{63370, 242})));
            AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo2 = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y = rotateDegreeInfo2;
            rotateDegreeInfo2.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{32597, 44})));
            AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo3 = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z = rotateDegreeInfo3;
            rotateDegreeInfo3.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{62034, 40})));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = decrypt_string.decrypt(new int[]{6550});
        if (!(rotateInfo.title == null || rotateInfo.title.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{8399, 187, 166, 187, 163, 170}), rotateInfo.title);
        }
        if (!(rotateInfo.subTitle == null || rotateInfo.subTitle.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{53138, 225, 231, 240, 198, 251, 230, 254, 247}), rotateInfo.subTitle);
        }
        // Nested models are written through t.a, not putValue, so each child is serialized by its
        // own converter.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{43515, 159, 148, 140, 149, 151, 148, 154, 159, 175, 158, 131, 143, 136}), rotateInfo.downloadTexts);
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{14833, 137}), rotateInfo.x);
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{39813, 252}), rotateInfo.y);
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{21851, 33}), rotateInfo.z);
        return jSONObject;
    }
}
