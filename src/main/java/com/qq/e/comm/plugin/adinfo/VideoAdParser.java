/*
 * Copies a video ad's URL, image URL list and duration from JSON into a VideoAd; the URL defaults
 * to an empty string and the duration to 0.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class VideoAdParser {
    public static void populate(VideoAd videoAd, JSONObject json) {
        videoAd.videoUrl = json.optString(decrypt_string.decrypt(new int[]{62305, 4, 15, 5, 2, 0, 19, 5}));
        // The list comes from JsonListParser.parseStringList, which receives null when the key is
        // missing or its value is not an array.
        videoAd.urls = JsonListParser.parseStringList(json.optJSONArray(decrypt_string.decrypt(new int[]{13798, 143, 139, 129, 185, 138, 143, 149, 146})));
        videoAd.duration = json.optInt(decrypt_string.decrypt(new int[]{28688, 96, 113, 100, 100, 117, 98, 126, 79, 100, 105, 96,
                117}));
    }
}
