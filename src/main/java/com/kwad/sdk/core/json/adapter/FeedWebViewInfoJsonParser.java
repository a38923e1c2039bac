/*
 * Maps a FeedWebViewInfo record to and from a JSONObject. The record holds three strings (event,
 * url, sceneId), a long duration and an int time type. The JsonConverter entry points cast the
 * model and pass it to private static helpers. The reader swaps the null text in each string for a
 * decrypted default. The writer treats that default, null strings and zero numbers as unset and
 * leaves their keys out.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonParser implements JsonConverter {
    /**
     * Throws ClassCastException if given a JsonModel that is not a FeedWebViewInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel,JSONObject jSONObject) {
        parseFeedWebViewInfo((FeedWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,JSONObject jSONObject) {
        return toFeedWebViewInfoJson((FeedWebViewInfo) jsonModel, jSONObject);
    }

    /**
     * Updates the record in place. A null object does nothing, so the earlier field values
     * survive.
     */
    private static void parseFeedWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null){
            return;
        }
        // optString returns an empty string for a missing key, so event, url and sceneId are all
        // non-null after parsing.
        feedWebViewInfo.event = jSONObject.optString(decrypt_string.decrypt(new int[]{65375, 58, 41, 58, 49, 43}));
        // replaces a literal "null" text value read from the JSON
        String defaultString = decrypt_string.decrypt(new int[]{37231});
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = defaultString;
        }
        feedWebViewInfo.url = jSONObject.optString(decrypt_string.decrypt(new int[]{49178, 111, 104, 118}));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = defaultString;
        }
        feedWebViewInfo.sceneId = jSONObject.optString(decrypt_string.decrypt(new int[]{34923, 24, 8, 14, 5, 14, 52, 2, 15}));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = defaultString;
        }
        // Missing or non-numeric values read as 0 through optLong and optInt, matching the
        // writer's rule of omitting zeros.
        feedWebViewInfo.durationMs = jSONObject.optLong(decrypt_string.decrypt(new int[]{29954, 102, 119, 112, 99, 118, 107, 109, 108, 93, 111, 113}));
        feedWebViewInfo.timeType = jSONObject.optInt(decrypt_string.decrypt(new int[]{6195, 71, 90, 94, 86, 108, 71, 74, 67, 86}));
    }

    private static JSONObject toFeedWebViewInfoJson(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // string values equal to this default are left out of the output
        String defaultString = decrypt_string.decrypt(new int[]{45649});
        // The default is decrypted again here, apart from the reader's copy. Each string is
        // written only when it is non-null and differs from that default.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{944, 213, 198, 213, 222, 196}), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{55513, 172, 171, 181}), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{19464, 123, 107, 109, 102, 109, 87, 97, 108}), feedWebViewInfo.sceneId);
        }

        long durationMs = feedWebViewInfo.durationMs;
        // For example, durationMs 0 with timeType 3 yields just the time type key, and the
        // duration key is absent.
        if (durationMs != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{53794, 70, 87, 80, 67, 86, 75, 77, 76, 125, 79, 81}), durationMs);
        }
        int timeType = feedWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{20566, 34, 63, 59, 51, 9, 34, 47, 38, 51}), timeType);
        }
        return jSONObject;
    }
}
