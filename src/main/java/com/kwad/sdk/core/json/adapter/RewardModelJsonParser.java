/*
 * Carries one long and one int of a RewardModelInfo through JSON under keys decoded at runtime.
 * Private static helpers do the work for the two interface methods.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.model.RewardModelInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

/**
 * Converts a RewardModelInfo to and from JSON. Both entry points cast the model, so passing any other
 * JsonModel throws ClassCastException.
 */
public final class RewardModelJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RewardModelInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((RewardModelInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardModelInfo rewardModel, JSONObject jsonObject) {
        // Null input leaves both fields as they were. With a non-null object, missing or
        // non-numeric keys reset the fields to 0.
        if (jsonObject == null) {
            return;
        }
        rewardModel.longValue = jsonObject.optLong(decrypt_string.decrypt(new int[]{19984, 124, 113, 99, 100, 67, 120, 127, 103, 83, 113, 98, 116, 68, 121, 125, 117, 67, 100, 113, 125, 96}));
        rewardModel.intValue = jsonObject.optInt(decrypt_string.decrypt(new int[]{36660, 87, 85, 70, 80, 103, 92, 91, 67, 119, 91, 65, 90, 64}));
    }

    private static JSONObject toJsonFields(RewardModelInfo rewardModel, JSONObject jsonObject) {
        // The caller's object is reused and returned when given; otherwise a new one is made.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long longValue = rewardModel.longValue;
        // Zero values are omitted, matching the parse fallbacks. For example, longValue 0 with
        // intValue 5 yields an object holding only the int key.
        if (longValue != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{18501, 41, 36, 54, 49, 22, 45, 42, 50, 6, 36, 55, 33, 17, 44, 40, 32, 22, 49, 36, 40, 53}), longValue);
        }
        int intValue = rewardModel.intValue;
        if (intValue != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{7265, 2, 0, 19, 5, 50, 9, 14, 22, 34, 14, 20, 15, 21}), intValue);
        }
        return jsonObject;
    }
}
