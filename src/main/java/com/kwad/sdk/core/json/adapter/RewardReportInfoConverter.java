/*
 * Moves the two RewardReportInfo fields, a long duration and an int status, between the model and
 * an org.json object. The public methods cast the JsonModel and delegate to the static helpers.
 * Reading uses the opt getters, so absent keys become 0, and writing skips zeros, so the two
 * methods agree on what an unset field looks like.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.report.RewardReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardReportInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RewardReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((RewardReportInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardReportInfo rewardReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Returning here leaves the model's fields unchanged.
            return;
        }
        // A fractional number is truncated to a long, and a missing or non-numeric key gives 0.
        rewardReportInfo.duration = jsonObject.optLong(decrypt_string.decrypt(new int[]{48595, 191, 178, 160, 167, 128, 187, 188, 164, 135, 186, 190, 182, 160, 167, 178, 190, 163}));
        rewardReportInfo.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{8461, 103, 120, 96, 125, 73, 100, 127, 104, 110, 121, 78, 98, 120, 99, 121}));

    }

    private static JSONObject putFields(RewardReportInfo rewardReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A new object is created only when none is supplied; otherwise the caller's object is
            // filled and returned.
            jsonObject = new JSONObject();
        }

        long duration = rewardReportInfo.duration;
        if (duration != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4109, 97, 108, 126, 121, 94, 101, 98, 122, 89, 100, 96, 104, 126, 121, 108, 96, 125}), duration);
        }
        int status = rewardReportInfo.status;
        // A status of 0 is never written, so once serialized it cannot be told apart from an
        // absent status.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27051, 193, 222, 198, 219, 239, 194, 217, 206, 200, 223, 232, 196, 222, 197, 223}), status);
        }

        return jsonObject;
    }
}
