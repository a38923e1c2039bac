/*
 * Reads and writes the two RewardDataInfo fields, a long duration and an int status, between the
 * model and an org.json object. toJson fills the object it is given, or a new one when that is
 * null, and returns it. parseJson leaves the model unchanged when given null. Zero values are left
 * out on output and a missing key parses back as zero, so a zero makes the round trip as an absent
 * key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.data.RewardDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardDataInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RewardDataInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((RewardDataInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardDataInfo rewardDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardDataInfo.duration = jsonObject.optLong(decrypt_string.decrypt(new int[]{46901, 89, 84, 70, 65, 102, 93, 90, 66, 97, 92, 88, 80, 70, 65, 84, 88, 69}));
        // optInt returns 0 when the key is absent or not numeric, and optLong above does the same
        // for duration.
        rewardDataInfo.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{40310, 5, 30, 25, 1, 63, 24, 2, 19, 4, 23, 21, 2, 53, 25, 3, 24, 2}));

    }

    private static JSONObject putFields(RewardDataInfo rewardDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        long duration = rewardDataInfo.duration;
        // Example: a duration of 0 writes nothing, while a duration of 1500 writes the key with
        // the value 1500.
        if (duration != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44305, 125, 112, 98, 101, 66, 121, 126, 102, 69, 120, 124, 116, 98, 101, 112, 124, 97}), duration);
        }
        int status = rewardDataInfo.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{24381, 78, 85, 82, 74, 116, 83, 73, 88, 79, 92, 94, 73, 126, 82, 72, 83, 73}), status);
        }

        return jsonObject;
    }
}
