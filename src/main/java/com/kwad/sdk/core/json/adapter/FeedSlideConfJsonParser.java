/*
 * Reads and writes FeedSlideConf's two integer range bounds through the JsonConverter interface.
 * It casts the JsonModel and delegates to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedSlideConfJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel,JSONObject jSONObject) {
        parseFeedSlideConf((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,JSONObject jSONObject) {
        return toFeedSlideConfJson((FeedSlideConf) jsonModel, jSONObject);
    }

    /**
     * A null object leaves both bounds as they were. A missing key or a non-numeric value reads as
     * 0 through optInt.
     */
    private static void parseFeedSlideConf(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null){
            return;
        }
        feedSlideConf.maxRange = jSONObject.optInt(decrypt_string.decrypt(new int[]{48772, 233, 229, 252, 214, 229, 234, 227, 225}));
        feedSlideConf.minRange = jSONObject.optInt(decrypt_string.decrypt(new int[]{11308, 65, 69, 66, 126, 77, 66, 75, 73}));
    }

    private static JSONObject toFeedSlideConfJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        // Creates an object when null is passed, and returns whichever object was filled.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int maxRange = feedSlideConf.maxRange;
        // Each bound is written only when it is nonzero. So maxRange 10 with minRange 0 yields
        // just the maximum key, and reading that back restores minRange as 0.
        if (maxRange != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45969, 252, 240, 233, 195, 240, 255, 246, 244}), maxRange);
        }
        int minRange = feedSlideConf.minRange;
        if (minRange != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{63299, 46, 42, 45, 17, 34, 45, 36, 38}), minRange);
        }
        return jSONObject;
    }
}
