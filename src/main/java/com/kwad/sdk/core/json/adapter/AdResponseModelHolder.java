/*
 * Converts an AdSpaceInfo to and from a JSONObject, using keys that decrypt_string.decrypt decodes
 * at each use. parseJson and toJson cast the JsonModel and hand off to readInto and buildJson, so
 * passing any other model type throws ClassCastException. Reading leaves the target untouched for
 * a null source and otherwise overwrites all six fields. Writing leaves out zero or false fields
 * and adds its keys to the caller's object when one is given.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdSpaceInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdResponseModelHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel output, JSONObject json) {
        readInto((AdSpaceInfo) output, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject extra) {
        return buildJson((AdSpaceInfo) model, extra);
    }

    private static void readInto(AdSpaceInfo target, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing key falls back to the optLong, optInt or optBoolean default of 0 or false.
        // buildJson skips exactly those values, so a round trip restores them.
        target.posId = json.optLong(decrypt_string.decrypt(new int[]{17870, 190, 161, 189, 135, 170}));
        target.adStyle = json.optInt(decrypt_string.decrypt(new int[]{56699, 26, 31, 43, 19, 20, 15, 20, 56, 20, 14, 21, 15, 61, 20, 9, 54, 30, 31, 18, 26}));
        target.isClosed = json.optBoolean(decrypt_string.decrypt(new int[]{40385, 164, 175, 160, 163, 173, 164, 145, 179, 164, 173, 174, 160, 165}));
        // The timestamp fallback is parsed from a decoded string instead of being 0. If that
        // string were not numeric, the Long constructor would throw NumberFormatException.
        long llTemp = new Long(decrypt_string.decrypt(new int[]{57909, 4, 5, 5, 5, 5}));
        target.timestamp = json.optLong(decrypt_string.decrypt(new int[]{31966, 183, 176, 189, 172, 187, 191, 173, 187, 159, 186, 146, 177, 191, 186, 138, 183, 179, 187}), llTemp);

        target.sort = json.optInt(decrypt_string.decrypt(new int[]{1345, 32, 37, 13, 46, 32, 37, 18, 53, 51, 32, 53, 36, 38, 56}));
        int iTemp = new Integer(decrypt_string.decrypt(new int[]{13349, 22}));
        // Like timestamp, count falls back to a parsed default instead of 0 when its key is
        // missing or cannot be read as a number.
        target.count = json.optInt(decrypt_string.decrypt(new int[]{41542, 34, 52, 39, 49, 7, 34, 0, 41, 52, 37, 35, 34, 17, 39, 50, 37, 46, 18, 47, 43, 35, 53}), iTemp);
    }

    private static JSONObject buildJson(AdSpaceInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        long llTemp = info.posId;
        if (llTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60030, 14, 17, 13, 55, 26}), llTemp);
        }

        int iTemp = info.adStyle;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43947, 202, 207, 251, 195, 196, 223, 196, 232, 196, 222, 197, 223, 237, 196, 217, 230, 206, 207, 194, 202}), iTemp);
        }

        boolean bTemp = info.isClosed;
        if (bTemp) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12618, 47, 36, 43, 40, 38, 47, 26, 56, 47, 38, 37, 43, 46}), bTemp);
        }

        llTemp = info.timestamp;
        // Unlike the other fields, timestamp is written with no zero check. If it were omitted,
        // readInto would substitute its parsed default, which need not be 0.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50956, 101, 98, 111, 126, 105, 109, 127, 105, 77, 104, 64, 99, 109, 104, 88, 101, 97, 105}), llTemp);

        iTemp = info.sort;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63653, 196, 193, 233, 202, 196, 193, 246, 209, 215, 196, 209, 192, 194, 220}), iTemp);
        }

        iTemp = info.count;
        // Also written every time, for the same reason as timestamp.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52484, 96, 118, 101, 115, 69, 96, 66, 107, 118, 103, 97, 96, 83, 101, 112, 103, 108, 80, 109, 105, 97, 119}), iTemp);

        return json;
    }
}
