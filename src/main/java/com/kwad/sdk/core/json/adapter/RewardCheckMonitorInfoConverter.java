/*
 * Converts RewardCheckMonitorInfo between its fields and an org.json object. parseFields reads
 * four ints, three longs and one string with the opt getters, and putFields writes each one back
 * only when it holds a non-default value. The string field gets extra handling: on parse, the text
 * form of JSONObject.NULL is swapped for a decoded fallback, and on output the field is skipped
 * when it is null or equals a decoded sentinel. Every key is decoded at call time by
 * decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when the model is of another type.
        parseFields((RewardCheckMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return putFields((RewardCheckMonitorInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null object nothing is touched, so every field keeps its previous value.
            return;
        }
        // optInt gives 0 for a missing or non-numeric key. Because putFields drops zeros, a zero
        // and an absent key mean the same thing on the wire.
        rewardCheckMonitorInfo.checkType = jsonObject.optInt(decrypt_string.decrypt(new int[]{39998, 93, 86, 91, 93, 85, 97, 74, 71, 78, 91}));
        rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(decrypt_string.decrypt(new int[]{55945, 251, 236, 248, 252, 236, 250, 253, 214, 250, 253, 232, 253, 236}));

        rewardCheckMonitorInfo.code = jsonObject.optInt(decrypt_string.decrypt(new int[]{31216, 147, 159, 148, 149}));
        // optString returns an empty string rather than null when the key is missing.
        rewardCheckMonitorInfo.errorMsg = jsonObject.optString(decrypt_string.decrypt(new int[]{37955, 38, 49, 49, 44, 49, 28, 46, 48, 36}));

        // Any value whose text equals the string form of JSONObject.NULL is replaced by the
        // decoded fallback. This covers a JSON null read as text as well as the same word sent as
        // a real string.
        if (JSONObject.NULL.toString().equals(rewardCheckMonitorInfo.errorMsg)) {
            rewardCheckMonitorInfo.errorMsg = decrypt_string.decrypt(new int[]{48839});
        }

        rewardCheckMonitorInfo.creativeId = jsonObject.optLong(decrypt_string.decrypt(new int[]{10946, 161, 176, 167, 163, 182, 171, 180, 167, 157, 171, 166}));
        // optLong truncates a fractional number to a long, and a missing key gives 0.
        rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(decrypt_string.decrypt(new int[]{55840, 68, 65, 84, 65, 127, 76, 79, 65, 68, 127, 73, 78, 84, 69, 82, 86, 65, 76, 127, 68, 85, 82, 65, 84, 73, 79, 78, 127, 77, 83}));
        rewardCheckMonitorInfo.posId = jsonObject.optLong(decrypt_string.decrypt(new int[]{53026, 82, 77, 81, 125, 107, 70}));
        rewardCheckMonitorInfo.enviType = jsonObject.optInt(decrypt_string.decrypt(new int[]{40830, 27, 16, 8, 23, 42, 7, 14, 27}));
    }

    private static JSONObject putFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int checkType = rewardCheckMonitorInfo.checkType;
        // Only non-zero values are written, and the same rule holds for every numeric field below.
        // For example, checkType 0 produces no key, and checkType 2 produces the key with the
        // value 2.
        if (checkType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{60116, 183, 188, 177, 183, 191, 139, 160, 173, 164, 177}), checkType);
        }
        int requestStatus = rewardCheckMonitorInfo.requestStatus;
        if (requestStatus != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9944, 170, 189, 169, 173, 189, 171, 172, 135, 171, 172, 185, 172, 189}), requestStatus);
        }

        int code = rewardCheckMonitorInfo.code;
        if (code != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16485, 6, 10, 1, 0}), code);
        }

        String errorMsg = rewardCheckMonitorInfo.errorMsg;
        // The message is skipped when it is null or equal to the decoded sentinel string;
        // otherwise it is written under its own key.
        if (errorMsg != null && !errorMsg.equals(decrypt_string.decrypt(new int[]{19160}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33200, 213, 194, 194, 223, 194, 239, 221, 195, 215}), rewardCheckMonitorInfo.errorMsg);
        }

        long creativeId = rewardCheckMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{24974, 237, 252, 235, 239, 250, 231, 248, 235, 209, 231, 234}), creativeId);
        }
        long dataLoadInterval = rewardCheckMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38757, 1, 4, 17, 4, 58, 9, 10, 4, 1, 58, 12, 11, 17, 0, 23, 19, 4, 9, 58, 1, 16, 23, 4, 17, 12, 10, 11, 58, 8, 22}), dataLoadInterval);
        }
        long posId = rewardCheckMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59311, 223, 192, 220, 240, 230, 203}), posId);
        }
        int enviType = rewardCheckMonitorInfo.enviType;
        if (enviType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52043, 46, 37, 61, 34, 31, 50, 59, 46}), enviType);
        }
        // Returns the object that was passed in after filling it, or the new object when null was
        // passed.
        return jsonObject;
    }
}
