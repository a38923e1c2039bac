/*
 * Maps the boolean enabled field of a RewardFlag to and from a JSONObject under a key decoded at
 * run time. parseJson and toJson cast the model and delegate to readJson and writeJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.webjs.FlagJsHandler.RewardFlag;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonConverter {
    private static void readJson(RewardFlag rewardFlag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing or holds something other than a boolean
        // or the text true or false. False is exactly the value writeJson leaves out.
        rewardFlag.enabled = json.optBoolean(decrypt_string.decrypt(new int[]{50255, 41, 32, 61, 44, 42, 12, 35, 32, 60, 42}));
    }

    // A false value is left out of the output.
    private static JSONObject writeJson(RewardFlag rewardFlag, JSONObject json) {
        // A false flag writes nothing, so a passed object comes back as it came in.
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = rewardFlag.enabled;
        if (flag) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13221, 195, 202, 215, 198, 192, 230, 201, 202, 214, 192}), flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not a RewardFlag.
        RewardFlag rewardFlag = (RewardFlag) jsonModel;
        readJson(rewardFlag, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        RewardFlag rewardFlag = (RewardFlag) jsonModel;
        return writeJson(rewardFlag, json);
    }
}
