/*
 * Converts the integer status of StatusJsHandler.StatusResult to and from a JSONObject whose key
 * comes from decrypt_string.decrypt. The public JsonConverter methods cast the JsonModel before
 * delegating.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.webjs.StatusJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseRewardStatus((StatusJsHandler.StatusResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toRewardStatusJson((StatusJsHandler.StatusResult) jsonModel, json);
    }

    private static void parseRewardStatus(StatusJsHandler.StatusResult statusResult, JSONObject json) {
        if (json != null) {
            // optInt gives 0 when the key is absent or not numeric. A null json leaves status
            // unchanged.
            statusResult.status = json.optInt(decrypt_string.decrypt(new int[]{8901, 182, 177, 164, 177, 176, 182}));
        }
    }

    private static JSONObject toRewardStatusJson(StatusJsHandler.StatusResult statusResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = statusResult.status;
        // A status of 0 is omitted. If no object was passed in, such a result serializes to an
        // empty object, which parses back to 0.
        if (status != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50989, 94, 89, 76, 89, 88, 94}), status);
        }
        return json;
    }
}
