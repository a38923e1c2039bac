/*
 * Reads and writes AdInfo.AdConversionInfo.DeeplinkItemInfo: two integer lists and a url string.
 * The lists are rebuilt on every parse and always written. The url gets the null-text replacement
 * on read and is skipped on write when it is null or equals a fixed string. parseJson and toJson
 * cast the model and hand off to the helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
        String url;
        if (json != null) {
            // A fresh list is made on each parse, so a missing or non-array key yields an empty
            // list and old entries never survive.
            deeplinkItemInfo.sceneConf = new ArrayList();
            JSONArray sceneArray = json.optJSONArray(decrypt_string.decrypt(new int[]{13502, 205, 221, 219, 208, 219, 253, 209, 208, 216}));
            if (sceneArray != null) {
                for (int i = 0; i < sceneArray.length(); i++) {
                    // Each element must already be an Integer object. A string, or a JSON number
                    // that org.json holds as another type, throws ClassCastException.
                    deeplinkItemInfo.sceneConf.add((Integer) sceneArray.opt(i));
                }
            }
            deeplinkItemInfo.areaConf = new ArrayList();
            JSONArray areaArray = json.optJSONArray(decrypt_string.decrypt(new int[]{52842, 11, 24, 15, 11, 41, 5, 4, 12}));
            if (areaArray != null) {
                for (int i2 = 0; i2 < areaArray.length(); i2++) {
                    deeplinkItemInfo.areaConf.add((Integer) areaArray.opt(i2));
                }
            }
            deeplinkItemInfo.url = json.optString(decrypt_string.decrypt(new int[]{27596, 185, 190, 160}));
            String parsedUrl = deeplinkItemInfo.url;
            // Only the text of a JSON null is replaced by the fixed fallback. Any other value is
            // kept, including the empty string optString gives for a missing key.
            if (JSONObject.NULL.toString().equals(parsedUrl)) {
                url = decrypt_string.decrypt(new int[]{21654});
            } else {
                url = parsedUrl;
            }
            deeplinkItemInfo.url = url;
        }
    }

    private static JSONObject writeToJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both lists are written unconditionally, even when empty.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58026, 217, 201, 207, 196, 207, 233, 197, 196, 204}), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5629, 156, 143, 152, 156, 190, 146, 147, 155}), deeplinkItemInfo.areaConf);
        if (!(deeplinkItemInfo.url == null || deeplinkItemInfo.url.equals(decrypt_string.decrypt(new int[]{7435})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25400, 77, 74, 84}), deeplinkItemInfo.url);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }
}
