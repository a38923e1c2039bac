/*
 * Converts a SplashLocalInfo, which holds a long timestamp and an int count, to and from JSON.
 * Parsing reads them with optLong and optInt, which yield 0 for a missing key. Writing skips any
 * field equal to 0, so a zero value and an absent key are interchangeable across a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SplashLocalInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashLocalInfo) jsonModel, json);
    }

    private static void parseJson(SplashLocalInfo splashLocalInfo, JSONObject json) {
        if (json != null) {
            // A key that is present but cannot be converted to a number also yields 0.
            splashLocalInfo.timestamp = json.optLong(decrypt_string.decrypt(new int[]{38780, 16, 29, 15, 8, 47, 20, 19, 11, 40, 21, 17, 25, 15, 8, 29, 17, 12}));
            splashLocalInfo.count = json.optInt(decrypt_string.decrypt(new int[]{55781, 134, 144, 151, 151, 128, 139, 145, 161, 132, 140, 137, 156, 166, 138, 144, 139, 145}));
        }
    }

    private static JSONObject toJson(SplashLocalInfo splashLocalInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long timestamp = splashLocalInfo.timestamp;
        // Example: timestamp 0 writes nothing, while timestamp 5 writes the key with 5. Negative
        // values are written as well, since only zero is skipped.
        if (timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24870, 74, 71, 85, 82, 117, 78, 73, 81, 114, 79, 75, 67, 85, 82, 71, 75, 86}), timestamp);
        }
        int count = splashLocalInfo.count;
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60671, 156, 138, 141, 141, 154, 145, 139, 187, 158, 150, 147, 134, 188, 144, 138, 145, 139}), count);
        }
        return json;
    }
}
