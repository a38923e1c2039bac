/*
 * Converts AdInfo.PlayableStyleInfo, which carries a single int, to and from a JSONObject under a
 * decoded key. parseJson and toJson cast the model and hand off to readInto and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel output, JSONObject json) {
        readInto((AdInfo.PlayableStyleInfo) output, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject extra) {
        return buildJson((AdInfo.PlayableStyleInfo) model, extra);
    }

    private static void readInto(AdInfo.PlayableStyleInfo target, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing or non-numeric value reads as 0, which is the value buildJson leaves out, so 0
        // survives a round trip.
        target.playableOrientation = json.optInt(decrypt_string.decrypt(new int[]{17116, 172, 176, 189, 165, 189, 190, 176, 185, 147, 174, 181, 185, 178, 168, 189, 168, 181, 179, 178}));
    }

    private static JSONObject buildJson(AdInfo.PlayableStyleInfo info, JSONObject json) {
        if (json == null) {
            // With a null argument a fresh object is returned; otherwise the key is added to the
            // caller's object and that object is returned.
            json = new JSONObject();
        }

        int iTemp = info.playableOrientation;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50106, 202, 214, 219, 195, 219, 216, 214, 223, 245, 200, 211, 223, 212, 206, 219, 206, 211, 213, 212}), iTemp);
        }

        return json;
    }
}
