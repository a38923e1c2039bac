/*
 * Converts the three icon URL strings of AdMatrixInfo.CycleAggregateInfo to and from a JSONObject.
 * Parsing reads each one with optString and swaps the text of a JSON null for one fallback string.
 * Writing skips any field that is null or equals a fixed comparison string. parseJson and toJson
 * only cast the model and forward to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregateInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
        String cutIconUrl;
        String refreshIconUrl;
        if (json != null) {
            // Shared fallback for all three fields. The third field reuses this local as its
            // result variable, so that read must stay last; a field read after it would get the
            // third URL as its fallback instead.
            String defaultValue = decrypt_string.decrypt(new int[]{10066});
            cycleAggregateInfo.cutIconUrl = json.optString(decrypt_string.decrypt(new int[]{36909, 78, 88, 89, 100, 78, 66, 67, 120, 95, 65}));
            String parsedCutIconUrl = cycleAggregateInfo.cutIconUrl;
            // optString turns a JSON null into the text "null", and that exact text is replaced. A
            // null value under this key therefore ends as the fallback rather than as the four
            // letters.
            if (JSONObject.NULL.toString().equals(parsedCutIconUrl)) {
                cutIconUrl = defaultValue;
            } else {
                cutIconUrl = parsedCutIconUrl;
            }
            cycleAggregateInfo.cutIconUrl = cutIconUrl;
            cycleAggregateInfo.refreshIconUrl = json.optString(decrypt_string.decrypt(new int[]{20563, 33, 54, 53, 33, 54, 32, 59, 26, 48, 60, 61, 6, 33, 63}));
            String parsedRefreshIconUrl = cycleAggregateInfo.refreshIconUrl;
            if (JSONObject.NULL.toString().equals(parsedRefreshIconUrl)) {
                refreshIconUrl = defaultValue;
            } else {
                refreshIconUrl = parsedRefreshIconUrl;
            }
            cycleAggregateInfo.refreshIconUrl = refreshIconUrl;
            cycleAggregateInfo.convertIconUrl = json.optString(decrypt_string.decrypt(new int[]{51118, 205, 193, 192, 216, 203, 220, 218, 231, 205, 193, 192, 251, 220, 194}));
            String parsedConvertIconUrl = cycleAggregateInfo.convertIconUrl;
            // Inverted form of the same test. The fallback local is overwritten by the parsed
            // value unless that value reads "null", and the local is then assigned either way.
            if (!JSONObject.NULL.toString().equals(parsedConvertIconUrl)) {
                defaultValue = parsedConvertIconUrl;
            }
            cycleAggregateInfo.convertIconUrl = defaultValue;
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unset fields are left out rather than written as null. The same guard applies to all
        // three URLs.
        if (!(cycleAggregateInfo.cutIconUrl == null || cycleAggregateInfo.cutIconUrl.equals(decrypt_string.decrypt(new int[]{56816})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63915, 200, 222, 223, 226, 200, 196, 197, 254, 217, 199}), cycleAggregateInfo.cutIconUrl);
        }
        if (!(cycleAggregateInfo.refreshIconUrl == null || cycleAggregateInfo.refreshIconUrl.equals(decrypt_string.decrypt(new int[]{56816})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4734, 12, 27, 24, 12, 27, 13, 22, 55, 29, 17, 16, 43, 12, 18}), cycleAggregateInfo.refreshIconUrl);
        }
        if (!(cycleAggregateInfo.convertIconUrl == null || cycleAggregateInfo.convertIconUrl.equals(decrypt_string.decrypt(new int[]{56816})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{808, 75, 71, 70, 94, 77, 90, 92, 97, 75, 71, 70, 125, 90, 68}), cycleAggregateInfo.convertIconUrl);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }
}
