/*
 * Converts an AdInfo.AdAggregateInfo to and from a JSONObject. parseJson and toJson are the
 * JsonConverter entry points; each casts the model and passes it to a private static helper.
 * fillFromJson reads one int and two strings. buildJson writes them back but leaves out values
 * equal to what the reader would produce for a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdAggregateInfoJsonParser implements JsonConverter {
    /**
     * The cast throws ClassCastException if any other JsonModel type is passed, and the same holds
     * for toJson.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field as it was. Otherwise each field is
     * overwritten: a missing int key gives 0, and a missing string key gives an empty string
     * through optString.
     */
    private static void fillFromJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(decrypt_string.decrypt(new int[]{45007 , 174 , 168 , 168 , 189 , 170 , 168 , 174 , 187 , 170 , 142 , 171 , 155 , 182 , 191 , 170}));
        adAggregateInfo.upperTab = json.optString(decrypt_string.decrypt(new int[]{59178 , 95 , 90 , 90 , 79 , 88 , 126 , 75 , 72}));
        // optString turns a JSON null into the text "null". This check swaps that text for the
        // fallback from decrypt_string.decrypt, so the word is not kept as real data.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = decrypt_string.decrypt(new int[]{10095});
        }
        adAggregateInfo.hotTagUrl = json.optString(decrypt_string.decrypt(new int[]{64618 , 2 , 5 , 30 , 62 , 11 , 13 , 63 , 24 , 6}));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = decrypt_string.decrypt(new int[]{10095});
        }
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns
     * whichever was used.
     */
    private static JSONObject buildJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int aggregateAdType = adAggregateInfo.aggregateAdType;
        // Zero is not written. On reading, optInt returns 0 for an absent key, so an
        // aggregateAdType of 0 still reads back as 0.
        if (aggregateAdType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41521 , 80 , 86 , 86 , 67 , 84 , 86 , 80 , 69 , 84 , 112 , 85 , 101 , 72 , 65 , 84}), aggregateAdType);
        }
        // A string is written only when it is non-null and differs from the value
        // decrypt_string.decrypt returns for this one-element array.
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals(decrypt_string.decrypt(new int[]{1856}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14646 , 67 , 70 , 70 , 83 , 68 , 98 , 87 , 84}), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals(decrypt_string.decrypt(new int[]{1856}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24741 , 205 , 202 , 209 , 241 , 196 , 194 , 240 , 215 , 201}), adAggregateInfo.hotTagUrl);
        }
        return json;
    }
}
