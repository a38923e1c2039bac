/*
 * Fills three public string fields of a RewardVideoAdData straight from its raw JSON and keeps no
 * state of its own.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Description: 从 AdInfo 的JSONObject中解析激励视频广告的信息.
 */
public final class RewardVideoAdParser {
    /**
     * 解析激励视频广告的相关信息.
     */
    public static void parseRewardVideoAd(RewardVideoAdData data, JSONObject rawDatJson) {
        // A missing key gives the empty string, not null. rawDatJson itself must not be null.
        data.title = rawDatJson.optString(decrypt_string.decrypt(new int[]{14710, 19, 24, 18, 21, 23, 4, 18}));
        data.landingUrl = rawDatJson.optString(decrypt_string.decrypt(new int[]{39929, 149, 152, 151, 157, 144, 151, 158, 166, 137, 152, 158, 156}));
        data.videoUrl = rawDatJson.optString(decrypt_string.decrypt(new int[]{26928, 66, 85, 71, 81, 66, 84, 111, 68, 72, 68}));
        
    }
}
