package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdMatrixInfo.RewardWebTaskCloseInfo to and from JSON, changing the passed model or JSON
 * object in place.
 */
public final class RewardWebTaskCloseInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched.
        if (jSONObject != null) {
            rewardWebTaskCloseInfo.templateId = jSONObject.optString(decrypt_string.decrypt(new int[]{10038, 66, 83, 91, 70, 90, 87, 66, 83, 127, 82}));
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = decrypt_string.decrypt(new int[]{24555});
            }
            // There is no explicit default here, so a missing or non-numeric value reads as 0.
            rewardWebTaskCloseInfo.webConfirmCardType = jSONObject.optInt(decrypt_string.decrypt(new int[]{23366, 49, 35, 36, 5, 41, 40, 32, 47, 52, 43, 5, 39, 52, 34, 18, 63, 54, 35}));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(rewardWebTaskCloseInfo.templateId == null || rewardWebTaskCloseInfo.templateId.equals(decrypt_string.decrypt(new int[]{430})))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{22381, 25, 8, 0, 29, 1, 12, 25, 8, 36, 9}), rewardWebTaskCloseInfo.templateId);
        }
        int webConfirmCardType = rewardWebTaskCloseInfo.webConfirmCardType;
        // A zero card type is not written, so 0 and an absent key read back the same.
        if (webConfirmCardType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{43111, 16, 2, 5, 36, 8, 9, 1, 14, 21, 10, 36, 6, 21, 3, 51, 30, 23, 2}), webConfirmCardType);
        }
        return jSONObject;
    }
}
