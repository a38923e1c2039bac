/*
 * Sends a tracking request for an ad when tracking applies. One path reads the URL from JSON and
 * the other from the ad info. Both go through openUrl, which ignores empty URLs.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

import org.json.JSONObject;

public class TrackingUtil {
    public static void handleJsonUrl(AdItem item, JSONObject json) {
        // Track mode 1 suppresses the request.
        if (item == null || json == null || item.getTrackMode() == 1)
            return;

        // optString gives an empty string for a missing key, which openUrl then ignores.
        String url = json.optString(decrypt_string.decrypt(new int[]{18572, 229, 252, 211, 252, 229, 226, 235, 211, 249, 254, 224}));
        openUrl(url);
    }

    public static void handleUrl(AdInfo3 adInfo3) {
        if (adInfo3 == null || adInfo3.isTrackEnabled() == false)
            return;
        String url = adInfo3.getTrackUrl();
        openUrl(url);
    }

    private static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpRequestUtil.requestUrl(url, true);
    }
}
