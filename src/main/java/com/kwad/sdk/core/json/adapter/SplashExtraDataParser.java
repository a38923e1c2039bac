/*
 * Converts a SplashExtraDataImpl to and from a JSONObject holding three boolean flags. The public
 * JsonConverter methods cast the generic JsonModel and hand it to private static helpers, so
 * passing any other model type throws ClassCastException. Parsing reads each flag with optBoolean,
 * and writing emits a flag only when it is true. A false flag therefore round-trips as an absent
 * key, which reads back as false.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SplashExtraDataImpl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashExtraDataImpl) jsonModel, json);
    }

    /**
     * Does nothing when the object is null, leaving the model's fields unchanged. A present object
     * overwrites all three flags, and an absent key gives false.
     */
    private static void parseJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        if (json != null) {
            splashExtraDataImpl.disableShake = json.optBoolean(decrypt_string.decrypt(new int[]{61020, 56, 53, 47, 61, 62, 48, 57, 15, 52, 61, 55, 57}));
            splashExtraDataImpl.disableRotate = json.optBoolean(decrypt_string.decrypt(new int[]{16823, 211, 222, 196, 214, 213, 219, 210, 229, 216, 195, 214, 195, 210}));
            splashExtraDataImpl.disableSlide = json.optBoolean(decrypt_string.decrypt(new int[]{55809, 101, 104, 114, 96, 99, 109, 100, 82, 109, 104, 101, 100}));
        }
    }

    private static JSONObject toJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        // A null target gets a new object. Otherwise keys are added to the caller's object, and
        // that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        boolean disableShake = splashExtraDataImpl.disableShake;
        // Example: disableShake false writes nothing, and parsing the output still yields false.
        if (disableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42680, 220, 209, 203, 217, 218, 212, 221, 235, 208, 217, 211, 221}), disableShake);
        }
        boolean disableRotate = splashExtraDataImpl.disableRotate;
        if (disableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15751, 227, 238, 244, 230, 229, 235, 226, 213, 232, 243, 230, 243, 226}), disableRotate);
        }
        boolean disableSlide = splashExtraDataImpl.disableSlide;
        if (disableSlide) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14883, 71, 74, 80, 66, 65, 79, 70, 112, 79, 74, 71, 70}), disableSlide);
        }
        return json;
    }
}
