package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Converts RewardWebViewInfo to and from JSON. All string fields share one placeholder for JSON
 * null, and zero numbers are left out on write.
 */
public final class RewardWebViewInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    private static void readFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rewardWebViewInfo.event = jSONObject.optString(decrypt_string.decrypt(new int[]{56397, 40, 59, 40, 35, 57}));
            // The placeholder is decoded once and reused for every string field below, so they all
            // map JSON null to the same value.
            boolean isNull = JSONObject.NULL.toString().equals(rewardWebViewInfo.event);
            String str = decrypt_string.decrypt(new int[]{6804});
            if (isNull) {
                rewardWebViewInfo.event = str;
            }
            // status, durationMs and timeType fall back to 0 when missing, which matches the write
            // side skipping zeros.
            rewardWebViewInfo.status = jSONObject.optInt(decrypt_string.decrypt(new int[]{42904, 235, 236, 249, 236, 237, 235}));
            rewardWebViewInfo.url = jSONObject.optString(decrypt_string.decrypt(new int[]{28008, 29, 26, 4}));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = str;
            }
            rewardWebViewInfo.source = jSONObject.optString(decrypt_string.decrypt(new int[]{17227, 56, 36, 62, 57, 40, 46}));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = str;
            }
            rewardWebViewInfo.sceneId = jSONObject.optString(decrypt_string.decrypt(new int[]{4084, 135, 151, 145, 154, 145, 171, 157, 144}));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = str;
            }
            rewardWebViewInfo.pageType = jSONObject.optString(decrypt_string.decrypt(new int[]{13832, 120, 105, 111, 109, 87, 124, 113, 120, 109}));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = str;
            }
            rewardWebViewInfo.durationMs = jSONObject.optLong(decrypt_string.decrypt(new int[]{43269, 97, 112, 119, 100, 113, 108, 106, 107, 90, 104, 118}));
            rewardWebViewInfo.timeType = jSONObject.optInt(decrypt_string.decrypt(new int[]{51115, 223, 194, 198, 206, 244, 223, 210, 219, 206}));
        }
    }

    private static JSONObject writeFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A string equal to this placeholder, or null, is treated as unset and not written. It
        // matches what the read side stores for JSON null.
        String str = decrypt_string.decrypt(new int[]{44975});
        if (!(rewardWebViewInfo.event == null || rewardWebViewInfo.event.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{55414, 19, 0, 19, 24, 2}), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        if (status != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{2697, 250, 253, 232, 253, 252, 250}), status);
        }
        if (!(rewardWebViewInfo.url == null || rewardWebViewInfo.url.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41542, 51, 52, 42}), rewardWebViewInfo.url);
        }
        if (!(rewardWebViewInfo.source == null || rewardWebViewInfo.source.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{25098, 121, 101, 127, 120, 105, 111}), rewardWebViewInfo.source);
        }
        if (!(rewardWebViewInfo.sceneId == null || rewardWebViewInfo.sceneId.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{57793, 178, 162, 164, 175, 164, 158, 168, 165}), rewardWebViewInfo.sceneId);
        }
        if (!(rewardWebViewInfo.pageType == null || rewardWebViewInfo.pageType.equals(str))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{56814, 158, 143, 137, 139, 177, 154, 151, 158, 139}), rewardWebViewInfo.pageType);
        }
        long durationMs = rewardWebViewInfo.durationMs;
        // A duration of exactly 0 is dropped, so a genuine zero-length measurement cannot be told
        // apart from no measurement.
        if (durationMs != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{543, 123, 106, 109, 126, 107, 118, 112, 113, 64, 114, 108}), durationMs);
        }
        int timeType = rewardWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41616, 228, 249, 253, 245, 207, 228, 233, 224, 245}), timeType);
        }
        return jSONObject;
    }
}
