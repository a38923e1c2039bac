/*
 * Converts the single value field of a RewardInfo to and from JSON under a decoded key;
 * writeFields is declared before readFields, but call order is set only by parseJson and toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.card.info.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeFields(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String value = rewardInfo.value;
        // A null value, or one equal to the decoded sentinel, writes no key.
        if (value != null && !value.equals(decrypt_string.decrypt(new int[]{10033}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{39647, 187, 182, 190, 179, 176, 184, 154, 169, 186, 177, 171}), rewardInfo.value);
        }
        return jSONObject;
    }

    private static void readFields(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rewardInfo.value = jSONObject.optString(decrypt_string.decrypt(new int[]{52256, 68, 73, 65, 76, 79, 71, 101, 86, 69, 78, 84}));
            // optString reports a JSON null as the text of JSONObject.NULL, which becomes the
            // decoded fallback; a null object leaves value untouched.
            if (JSONObject.NULL.toString().equals(rewardInfo.value)) {
                rewardInfo.value = decrypt_string.decrypt(new int[]{32761});
            }
        }
    }
}
