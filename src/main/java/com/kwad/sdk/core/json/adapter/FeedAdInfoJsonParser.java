/*
 * Moves a FeedAdInfo's template config string and height ratio between the model and JSON, using
 * keys decoded by decrypt_string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes the template config and height ratio of {@link AdStyleInfo.FeedAdInfo} as JSON.
 */
public final class FeedAdInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            feedAdInfo.templateConfig = jSONObject.optString(decrypt_string.decrypt(new int[]{47689, 61, 44, 36, 57, 37, 40, 61, 44, 10, 38, 39, 47, 32, 46}));
            // A JSON null, which optString gives as the text of JSONObject.NULL, becomes the
            // decoded fallback.
            if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
                feedAdInfo.templateConfig = decrypt_string.decrypt(new int[]{48137});
            }
            // optDouble gives NaN for a missing or non-numeric key, so in that case heightRatio
            // holds NaN rather than 0.
            feedAdInfo.heightRatio = jSONObject.optDouble(decrypt_string.decrypt(new int[]{9948, 180, 185, 181, 187, 180, 168, 142, 189, 168, 181, 179}));
        }
    }

    private static JSONObject writeFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String templateConfig = feedAdInfo.templateConfig;
        // A null or sentinel-valued config writes no key.
        if (templateConfig != null && !templateConfig.equals(decrypt_string.decrypt(new int[]{65336}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41561, 45, 60, 52, 41, 53, 56, 45, 60, 26, 54, 55, 63, 48, 62}), feedAdInfo.templateConfig);
        }
        double heightRatio = feedAdInfo.heightRatio;
        // Only exactly 0.0 is skipped. NaN compares unequal to 0.0, so a ratio left as NaN by
        // readFields passes this check, and so does any negative value.
        if (heightRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{3320, 144, 157, 145, 159, 144, 140, 170, 153, 140, 145, 151}), heightRatio);
        }
        return jSONObject;
    }
}
