/*
 * Converts a RewardMonitorInfo to and from a JSONObject, reading each field with the org.json opt*
 * getters and writing only fields that hold a non-default value. parseJson and toJson cast the
 * generic JsonModel and delegate to the private fillInfo and infoToJson helpers, which share no
 * state and can be called in any order. Every JSON key is produced at run time by
 * com.common.decrypt_string.decrypt from an int array. Fields that toJson leaves out come back
 * from parseJson as 0, false or the fallback string, so a write followed by a read keeps every
 * value.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Stateless: both entry points work only on the model and JSON object passed in, so one instance
 * can serve any number of models.
 */
public final class RewardMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fillInfo((RewardMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // Returns whatever infoToJson returns: the caller's object when one is passed, otherwise a
        // new one.
        return infoToJson((RewardMonitorInfo) model, jsonObject);
    }

    /**
     * Copies each JSON entry into the matching public field of the model, overwriting what was
     * there; keys absent from the JSON reset the field to the opt* default rather than keeping its
     * old value.
     */
    private static void fillInfo(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // With no source object the model is left exactly as it was, and no field is reset.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or its value cannot be coerced to a
        // number, so a missing count or duration reads as 0, the same value infoToJson treats as
        // unset.
        rewardMonitorInfo.loadType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{65397, 25, 26, 20, 17, 42, 1, 12, 5, 16}));
        rewardMonitorInfo.loadStatus = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{13429, 25, 26, 20, 17, 42, 6, 1, 20, 1, 0, 6}));
        rewardMonitorInfo.adCount = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{65131, 10, 15, 52, 8, 4, 30, 5, 31}));
        rewardMonitorInfo.loadDataDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{42984, 132, 135, 137, 140, 183, 140, 137, 156, 137, 183, 140, 157, 154, 137, 156, 129, 135, 134, 183, 133, 155}));
        rewardMonitorInfo.downloadDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{33244, 184, 179, 171, 178, 176, 179, 189, 184, 131, 184, 169, 174, 189, 168, 181, 179, 178, 131, 177, 175}));
        rewardMonitorInfo.totalDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{31091, 7, 28, 7, 18, 31, 44, 23, 6, 1, 18, 7, 26, 28, 29, 44, 30, 0}));
        rewardMonitorInfo.downloadType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{56069, 97, 106, 114, 107, 105, 106, 100, 97, 90, 113, 124, 117, 96}));
        rewardMonitorInfo.downloadSize = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{53086, 58, 49, 41, 48, 50, 49, 63, 58, 1, 45, 55, 36, 59}));
        rewardMonitorInfo.errorCode = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{18236, 89, 78, 78, 83, 78, 99, 95, 83, 88, 89}));
        // optString turns a JSON null into the text "null", which is what
        // JSONObject.NULL.toString() returns, so the check below catches an explicit null sent by
        // the server.
        rewardMonitorInfo.errorMsg = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{35581, 152, 143, 143, 146, 143, 162, 144, 142, 154}));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.errorMsg)) {
            // An explicit null is replaced with the decrypt fallback value, the same kind of
            // placeholder infoToJson compares against before writing a string.
            rewardMonitorInfo.errorMsg = com.common.decrypt_string.decrypt(new int[]{59587});
        }
        rewardMonitorInfo.creativeId = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{59212, 47, 62, 41, 45, 56, 37, 58, 41, 19, 37, 40}));
        rewardMonitorInfo.videoUrl = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{13231, 217, 198, 203, 202, 192, 240, 218, 221, 195}));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = com.common.decrypt_string.decrypt(new int[]{59587});
        }
        rewardMonitorInfo.videoDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{36724, 2, 29, 16, 17, 27, 43, 16, 1, 6, 21, 0, 29, 27, 26, 43, 25, 7}));
        rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{12489, 173, 168, 189, 168, 150, 165, 166, 168, 173, 150, 160, 167, 189, 172, 187, 191, 168, 165, 150, 173, 188, 187, 168, 189, 160, 166, 167, 150, 164, 186}));
        rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{2868, 80, 85, 64, 85, 107, 80, 91, 67, 90, 88, 91, 85, 80, 107, 93, 90, 64, 81, 70, 66, 85, 88, 107, 80, 65, 70, 85, 64, 93, 91, 90, 107, 89, 71}));
        rewardMonitorInfo.adSceneType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{36862, 159, 154, 161, 141, 157, 155, 144, 155, 161, 138, 135, 142, 155}));
        rewardMonitorInfo.renderDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{22443, 217, 206, 197, 207, 206, 217, 244, 207, 222, 217, 202, 223, 194, 196, 197, 244, 198, 216}));
        rewardMonitorInfo.currentDuration = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{36724, 2, 29, 16, 17, 27, 43, 16, 1, 6, 21, 0, 29, 27, 26, 43, 25, 7}));
        rewardMonitorInfo.pageStatus = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{49771, 27, 10, 12, 14, 52, 24, 31, 10, 31, 30, 24}));
        rewardMonitorInfo.rewardType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{34702, 252, 235, 249, 239, 252, 234, 209, 250, 247, 254, 235}));
        rewardMonitorInfo.taskType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{65050, 110, 123, 105, 113, 69, 110, 99, 106, 127}));
        rewardMonitorInfo.taskStep = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{3134, 74, 95, 77, 85, 97, 77, 74, 91, 78}));
        rewardMonitorInfo.posId = jsonObject.optLong(com.common.decrypt_string.decrypt(new int[]{32473, 169, 182, 170, 134, 144, 189}));
        rewardMonitorInfo.materialType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{45156, 9, 5, 16, 1, 22, 13, 5, 8, 59, 16, 29, 20, 1}));
        // callbackType is read as a string even though most other type fields are ints, so toJson
        // writes it back as text.
        rewardMonitorInfo.callbackType = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{51959, 148, 150, 155, 155, 149, 150, 148, 156, 168, 131, 142, 135, 146}));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = com.common.decrypt_string.decrypt(new int[]{59587});
        }
        // optBoolean yields false when the key is absent, matching infoToJson, which writes these
        // flags only when they are true.
        rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{4138, 79, 68, 75, 72, 70, 79, 117, 88, 79, 93, 75, 88, 78, 117, 70, 75, 83, 69, 95, 94, 117, 69, 90, 94, 67, 71, 67, 89, 79}));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{28903, 130, 137, 134, 133, 139, 130, 184, 129, 146, 139, 139, 148, 132, 149, 130, 130, 137, 184, 139, 134, 158, 136, 146, 147, 184, 136, 151, 147, 142, 138, 142, 148, 130}));
        rewardMonitorInfo.rewardTaskType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{53782, 100, 115, 97, 119, 100, 114, 73, 98, 119, 101, 125, 73, 98, 111, 102, 115}));
        // Last field read; interceptReason gets the same explicit-null replacement as the other
        // three string fields.
        rewardMonitorInfo.interceptReason = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{64239, 134, 129, 155, 138, 157, 140, 138, 159, 155, 176, 157, 138, 142, 156, 128, 129}));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = com.common.decrypt_string.decrypt(new int[]{59587});
        }
    }

    /**
     * Writes the model's fields into the given object, or into a new one when none is given, and
     * returns that object so callers can chain or nest it.
     */
    private static JSONObject infoToJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Because a non-null argument is filled in place, keys already in the caller's object
            // stay unless a field below writes the same key.
            jsonObject = new JSONObject();
        }
        // Each numeric field is copied to a local and written only when it is non-zero, so 0 means
        // "not set" and is never sent; for example loadType 0 adds no key, while loadType 2 adds
        // the key with value 2.
        int loadType = rewardMonitorInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{48477, 49, 50, 60, 57, 2, 41, 36, 45, 56}), loadType);
        }
        int loadStatus = rewardMonitorInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{18679, 155, 152, 150, 147, 168, 132, 131, 150, 131, 130, 132}), loadStatus);
        }
        int adCount = rewardMonitorInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{698, 219, 222, 229, 217, 213, 207, 212, 206}), adCount);
        }
        long loadDataDuration = rewardMonitorInfo.loadDataDuration;
        // Durations are longs and are compared with the int literal 0; Java widens the 0, so any
        // non-zero long, including a negative one, is written.
        if (loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{62760, 68, 71, 73, 76, 119, 76, 73, 92, 73, 119, 76, 93, 90, 73, 92, 65, 71, 70, 119, 69, 91}), loadDataDuration);
        }
        long downloadDuration = rewardMonitorInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{12338, 86, 93, 69, 92, 94, 93, 83, 86, 109, 86, 71, 64, 83, 70, 91, 93, 92, 109, 95, 65}), downloadDuration);
        }
        long totalDuration = rewardMonitorInfo.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{51876, 208, 203, 208, 197, 200, 251, 192, 209, 214, 197, 208, 205, 203, 202, 251, 201, 215}), totalDuration);
        }
        int downloadType = rewardMonitorInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{15787, 207, 196, 220, 197, 199, 196, 202, 207, 244, 223, 210, 219, 206}), downloadType);
        }
        long downloadSize = rewardMonitorInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{59067, 223, 212, 204, 213, 215, 212, 218, 223, 228, 200, 210, 193, 222}), downloadSize);
        }
        int errorCode = rewardMonitorInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{10359, 18, 5, 5, 24, 5, 40, 20, 24, 19, 18}), errorCode);
        }
        // A string is written only when it is non-null and differs from the decrypt placeholder,
        // so the placeholder that fillInfo stores for a JSON null is never sent back as a value.
        String errorMsg = rewardMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals(com.common.decrypt_string.decrypt(new int[]{50164}))) {
            // Writes the field itself rather than the local copy; both hold the same reference at
            // this point.
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{48948, 81, 70, 70, 91, 70, 107, 89, 71, 83}), rewardMonitorInfo.errorMsg);
        }
        long creativeId = rewardMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{33722, 217, 200, 223, 219, 206, 211, 204, 223, 229, 211, 222}), creativeId);
        }
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals(com.common.decrypt_string.decrypt(new int[]{50164}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{28422, 112, 111, 98, 99, 105, 89, 115, 116, 106}), rewardMonitorInfo.videoUrl);
        }
        long videoDuration = rewardMonitorInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{36, 82, 77, 64, 65, 75, 123, 64, 81, 86, 69, 80, 77, 75, 74, 123, 73, 87}), videoDuration);
        }
        long dataLoadInterval = rewardMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{4401, 85, 80, 69, 80, 110, 93, 94, 80, 85, 110, 88, 95, 69, 84, 67, 71, 80, 93, 110, 85, 68, 67, 80, 69, 88, 94, 95, 110, 92, 66}), dataLoadInterval);
        }
        long dataDownloadInterval = rewardMonitorInfo.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{35642, 94, 91, 78, 91, 101, 94, 85, 77, 84, 86, 85, 91, 94, 101, 83, 84, 78, 95, 72, 76, 91, 86, 101, 94, 79, 72, 91, 78, 83, 85, 84, 101, 87, 73}), dataDownloadInterval);
        }
        int adSceneType = rewardMonitorInfo.adSceneType;
        if (adSceneType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{30473, 104, 109, 86, 122, 106, 108, 103, 108, 86, 125, 112, 121, 108}), adSceneType);
        }
        long renderDuration = rewardMonitorInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{24337, 99, 116, 127, 117, 116, 99, 78, 117, 100, 99, 112, 101, 120, 126, 127, 78, 124, 98}), renderDuration);
        }
        long currentDuration = rewardMonitorInfo.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{36, 82, 77, 64, 65, 75, 123, 64, 81, 86, 69, 80, 77, 75, 74, 123, 73, 87}), currentDuration);
        }
        int pageStatus = rewardMonitorInfo.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{65217, 177, 160, 166, 164, 158, 178, 181, 160, 181, 180, 178}), pageStatus);
        }
        int rewardType = rewardMonitorInfo.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{50240, 50, 37, 55, 33, 50, 36, 31, 52, 57, 48, 37}), rewardType);
        }
        int taskType = rewardMonitorInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{56074, 126, 107, 121, 97, 85, 126, 115, 122, 111}), taskType);
        }
        int taskStep = rewardMonitorInfo.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{26201, 45, 56, 42, 50, 6, 42, 45, 60, 41}), taskStep);
        }
        long posId = rewardMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{27854, 190, 161, 189, 145, 135, 170}), posId);
        }
        int materialType = rewardMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{59438, 67, 79, 90, 75, 92, 71, 79, 66, 113, 90, 87, 94, 75}), materialType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals(com.common.decrypt_string.decrypt(new int[]{50164}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{62216, 107, 105, 100, 100, 106, 105, 107, 99, 87, 124, 113, 120, 109}), rewardMonitorInfo.callbackType);
        }
        boolean enableRewardLayoutOptimise = rewardMonitorInfo.enableRewardLayoutOptimise;
        // Booleans are written only when true; false is left out because a missing key reads back
        // as false.
        if (enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{55453, 248, 243, 252, 255, 241, 248, 194, 239, 248, 234, 252, 239, 249, 194, 241, 252, 228, 242, 232, 233, 194, 242, 237, 233, 244, 240, 244, 238, 248}), enableRewardLayoutOptimise);
        }
        boolean enableFullscreenLayoutOptimise = rewardMonitorInfo.enableFullscreenLayoutOptimise;
        if (enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{18798, 11, 0, 15, 12, 2, 11, 49, 8, 27, 2, 2, 29, 13, 28, 11, 11, 0, 49, 2, 15, 23, 1, 27, 26, 49, 1, 30, 26, 7, 3, 7, 29, 11}), enableFullscreenLayoutOptimise);
        }
        int rewardTaskType = rewardMonitorInfo.rewardTaskType;
        if (rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{1979, 201, 222, 204, 218, 201, 223, 228, 207, 218, 200, 208, 228, 207, 194, 203, 222}), rewardTaskType);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals(com.common.decrypt_string.decrypt(new int[]{50164}))) {
            JsonUtils.putValue(jsonObject, com.common.decrypt_string.decrypt(new int[]{57564, 181, 178, 168, 185, 174, 191, 185, 172, 168, 131, 174, 185, 189, 175, 179, 178}), rewardMonitorInfo.interceptReason);
        }
        // The same object the caller passed in, or the new one created above; all fields left at
        // their defaults give back an object with no keys added.
        return jsonObject;
    }
}
