/*
 * Creates an AdInfo3 for a request from ids, a numeric ad type and optional JSON, and writes an
 * AdInfo3's type, position id, layout type and session id into a new JSON object. The two methods
 * share no state, and toJson only reads getters.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.JsonBuilder;

import org.json.JSONObject;

public class AdRequestBuilder {
    public static AdInfo3 createAd(String requestId, String posId, int type, String sessionId, JSONObject json) {
        // The numeric type is mapped through AdItem2.fromValue, the app id comes from the service
        // locator's loader, and the JSON is also handed to the AdInfo3.
        AdInfo3 adInfo3 = new AdInfo3(ServiceLocator.getInstance().getLoader().getAppId(), posId, null, null, AdItem2.fromValue(type), json, LoadParams.DEFAULT);
        adInfo3.requestId = requestId;
        adInfo3.sessionId = sessionId;
        // Without JSON, placementType, extraInfo, layoutType and channelName keep whatever the
        // AdInfo3 constructor set; with JSON, a missing key gives 0 or an empty string.
        if (json != null) {
            adInfo3.placementType = json.optInt(decrypt_string.decrypt(new int[]{41229, 125, 127, 98, 105, 120, 110, 121, 121, 116,
                    125, 104}));
            adInfo3.extraInfo = json.optString(decrypt_string.decrypt(new int[]{43617, 17, 19, 14, 5, 20, 2, 21, 8, 5}));
            adInfo3.layoutType = json.optInt(decrypt_string.decrypt(new int[]{64037, 83, 76, 65, 64, 74, 122, 65, 80, 87, 68, 81,
                    76, 74, 75}));
            adInfo3.channelName = json.optString(decrypt_string.decrypt(new int[]{41769, 76, 81, 93, 26}));
        }
        return adInfo3;
    }

    public static JSONObject toJson(AdInfo3 adInfo3) {
        // Builds a fresh object on each call from four getters; no other field of the ad is
        // included.
        return new JsonBuilder()
                .putInt(decrypt_string.decrypt(new int[]{9709, 157, 159, 130, 137, 152, 142, 153, 153, 148, 157, 136}), adInfo3.getAdType())
                .putString(decrypt_string.decrypt(new int[]{60389, 149, 151, 138, 129, 144, 134, 145, 140, 129}), adInfo3.getPosId())
                .putInt(decrypt_string.decrypt(new int[]{43826, 68, 91, 86, 87, 93, 109, 86, 71, 64, 83, 70, 91, 93, 92}), adInfo3.getLayoutType())
                .putString(decrypt_string.decrypt(new int[]{39523, 6, 27, 23, 80}), adInfo3.getSessionId())
                .getJson();
    }
}
