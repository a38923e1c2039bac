/*
 * Converts a StatusInfo.SplashStyleControl's three boolean flags to and from JSON, using the same
 * logic as SplashExtraDataParser. Reading uses optBoolean, so a missing key yields false, and
 * writing emits only the flags that are true. The public overrides cast the JsonModel, so any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((StatusInfo.SplashStyleControl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((StatusInfo.SplashStyleControl) jsonModel, json);
    }

    private static void parseJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        // With a null object the flags keep their prior values. Otherwise each flag is
        // overwritten, and an absent key gives false.
        if (json != null) {
            splashStyleControl.disableShake = json.optBoolean(decrypt_string.decrypt(new int[]{29207, 115, 126, 100, 118, 117, 123, 114, 68, 127, 118, 124, 114}));
            splashStyleControl.disableRotate = json.optBoolean(decrypt_string.decrypt(new int[]{45353, 77, 64, 90, 72, 75, 69, 76, 123, 70, 93, 72, 93, 76}));
            splashStyleControl.disableSlide = json.optBoolean(decrypt_string.decrypt(new int[]{16390, 98, 111, 117, 103, 100, 106, 99, 85, 106, 111, 98, 99}));
        }
    }

    private static JSONObject toJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        // A null target gets a new object. Otherwise the keys go into the caller's object, which
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        boolean disableShake = splashStyleControl.disableShake;
        // Example: disableShake true with the other two false writes a single key, and parsing
        // that output restores the same three values.
        if (disableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54701, 201, 196, 222, 204, 207, 193, 200, 254, 197, 204, 198, 200}), disableShake);
        }
        boolean disableRotate = splashStyleControl.disableRotate;
        if (disableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42461, 185, 180, 174, 188, 191, 177, 184, 143, 178, 169, 188, 169, 184}), disableRotate);
        }
        boolean disableSlide = splashStyleControl.disableSlide;
        if (disableSlide) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{791, 115, 126, 100, 118, 117, 123, 114, 68, 123, 126, 115, 114}), disableSlide);
        }
        return json;
    }
}
