/*
 * Maps a CrashInfo2 to and from JSON: three lists of strings and one double ratio. parseJson and
 * toJson cast the model and hand off to static helpers. Parsing rebuilds every list and falls back
 * to a fixed ratio. Writing applies no filter, so all four values are always put, even empty
 * lists.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.CrashInfo2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

public final class CrashInfoJsonParser implements JsonConverter {
    private static void fillFromJson(CrashInfo2 crashInfo2, JSONObject json) {
        if (json != null) {
            // Each list is replaced with a fresh ArrayList before reading, so a parse never
            // appends to earlier contents. A missing or non-array key leaves an empty list, not
            // null.
            crashInfo2.primaryItems = new ArrayList();
            JSONArray primaryArray = json.optJSONArray(decrypt_string.decrypt(new int[]{34671, 14, 31, 31, 38, 11, 35, 6, 28, 27}));
            if (primaryArray != null) {
                for (int i = 0; i < primaryArray.length(); i++) {
                    // Elements are cast to String. A number, object or JSON null element throws
                    // ClassCastException and ends the parse at that point, leaving the fields
                    // after it as they were.
                    crashInfo2.primaryItems.add((String) primaryArray.opt(i));
                }
            }
            crashInfo2.secondaryItems = new ArrayList();
            JSONArray secondaryArray = json.optJSONArray(decrypt_string.decrypt(new int[]{42308, 55, 32, 47, 18, 33, 54, 55, 45, 43, 42, 8, 45, 55, 48}));
            if (secondaryArray != null) {
                for (int i2 = 0; i2 < secondaryArray.length(); i2++) {
                    crashInfo2.secondaryItems.add((String) secondaryArray.opt(i2));
                }
            }
            crashInfo2.extraItems = new ArrayList();
            JSONArray extraArray = json.optJSONArray(decrypt_string.decrypt(new int[]{63685, 182, 177, 164, 166, 174, 177, 183, 164, 166, 160, 137, 172, 182, 177}));
            if (extraArray != null) {
                for (int i3 = 0; i3 < extraArray.length(); i3++) {
                    crashInfo2.extraItems.add((String) extraArray.opt(i3));
                }
            }
            // The fallback ratio is parsed from a fixed string by the Double constructor, which
            // throws NumberFormatException if the text is not a number. The fallback is used only
            // when the key is missing or not numeric.
            double defaultRatio = new Double(decrypt_string.decrypt(new int[]{62067, 66, 93, 67}));
            crashInfo2.ratio = json.optDouble(decrypt_string.decrypt(new int[]{52435, 176, 161, 178, 160, 187, 134, 163, 191, 188, 178, 183, 129, 178, 167, 182}), defaultRatio);
        }
    }

    private static JSONObject writeToJson(CrashInfo2 crashInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There are no null or zero checks here. The lists and ratio are always written, so an
        // empty list produced by parsing is written back under its key too.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18146, 131, 146, 146, 171, 134, 174, 139, 145, 150}), crashInfo2.primaryItems);
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54666, 249, 238, 225, 220, 239, 248, 249, 227, 229, 228, 198, 227, 249, 254}), crashInfo2.secondaryItems);
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18967, 100, 99, 118, 116, 124, 99, 101, 118, 116, 114, 91, 126, 100, 99}), crashInfo2.extraItems);
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64467, 176, 161, 178, 160, 187, 134, 163, 191, 188, 178, 183, 129, 178, 167, 182}), crashInfo2.ratio);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((CrashInfo2) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((CrashInfo2) jsonModel, json);
    }
}
