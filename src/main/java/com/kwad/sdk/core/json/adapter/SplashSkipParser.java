/*
 * Converts a SplashSkipViewModel's single int skipSecond to and from JSON. Reading uses optInt, so
 * a missing key gives 0, and writing emits the key only when the value is nonzero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SplashSkipViewModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashSkipViewModel) jsonModel, json);
    }

    private static void parseJson(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json != null) {
            // Parsing a null object leaves skipSecond untouched rather than resetting it to 0.
            splashSkipViewModel.skipSecond = json.optInt(decrypt_string.decrypt(new int[]{50085, 214, 206, 204, 213, 246, 192, 198, 202, 203, 193}));
        }
    }

    private static JSONObject toJson(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int skipSecond = splashSkipViewModel.skipSecond;
        // Example: skipSecond 3 writes the key with 3, while skipSecond 0 writes nothing, which
        // parses back as 0.
        if (skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40260, 55, 47, 45, 52, 23, 33, 39, 43, 42, 32}), skipSecond);
        }
        return json;
    }
}
