package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts AdMatrixInfo.RewardVideoTaskInfo to and from JSON. Reading writes straight into the
 * given model, and writing adds keys to the given object, or to a new one when none is passed.
 */
public final class RewardVideoTaskInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException when a model of another type reaches this converter.
        readFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was, with no defaults applied.
        if (jSONObject != null) {
            rewardVideoTaskInfo.templateId = jSONObject.optString(decrypt_string.decrypt(new int[]{47917, 89, 72, 64, 93, 65, 76, 89, 72, 100, 73}));
            // optString gives the text of JSONObject.NULL for an explicit JSON null, so that text
            // is replaced here rather than kept as a real template id.
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = decrypt_string.decrypt(new int[]{11413});
            }
            // The default is parsed from a string on every call, so a default that is not a valid
            // integer would throw NumberFormatException during parsing.
            int intValue = new Integer(decrypt_string.decrypt(new int[]{51052, 93, 89})).intValue();
            rewardVideoTaskInfo.showTime = jSONObject.optInt(decrypt_string.decrypt(new int[]{53621, 6, 29, 26, 2, 33, 28, 24, 16}), intValue);
            int intValue2 = new Integer(decrypt_string.decrypt(new int[]{7777, 80, 81})).intValue();
            rewardVideoTaskInfo.duration = jSONObject.optInt(decrypt_string.decrypt(new int[]{13928, 12, 29, 26, 9, 28, 1, 7, 6}), intValue2);
            int intValue3 = new Integer(decrypt_string.decrypt(new int[]{45663, 111})).intValue();
            rewardVideoTaskInfo.taskType = jSONObject.optInt(decrypt_string.decrypt(new int[]{6816, 212, 193, 211, 203, 244, 217, 208, 197}), intValue3);
            // the threshold shares the duration default
            rewardVideoTaskInfo.thresholdTime = jSONObject.optInt(decrypt_string.decrypt(new int[]{2138, 46, 50, 40, 63, 41, 50, 53, 54, 62, 14, 51, 55, 63}), intValue2);
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Writing skips a null template id and the same placeholder that parsing substitutes for
        // JSON null, so that round trip drops the key.
        if (!(rewardVideoTaskInfo.templateId == null || rewardVideoTaskInfo.templateId.equals(decrypt_string.decrypt(new int[]{62975})))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{27302, 210, 195, 203, 214, 202, 199, 210, 195, 239, 194}), rewardVideoTaskInfo.templateId);
        }
        // The four int fields below are always written, even when zero, unlike the converters that
        // skip zero values.
        int showTime = rewardVideoTaskInfo.showTime;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{12926, 13, 22, 17, 9, 42, 23, 19, 27}), showTime);
        int duration = rewardVideoTaskInfo.duration;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{19737, 125, 108, 107, 120, 109, 112, 118, 119}), duration);
        int taskType = rewardVideoTaskInfo.taskType;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{46400, 52, 33, 51, 43, 20, 57, 48, 37}), taskType);
        int thresholdTime = rewardVideoTaskInfo.thresholdTime;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{9099, 255, 227, 249, 238, 248, 227, 228, 231, 239, 223, 226, 230, 238}), thresholdTime);
        return jSONObject;
    }
}
