/*
 * Converts an AdMatrixInfo.SplashSlideInfo to and from JSON: two strings, two ints and a nested
 * AdMatrixInfo.DownloadTexts block. String fields read with optString are replaced when they hold
 * the JSON null text, and ints read with optInt default to 0. The nested block is parsed by a
 * fresh DownloadTexts instance. Writing skips null strings, strings equal to a decoded sentinel
 * and zero ints, but always passes downloadTexts to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json != null) {
            splashSlideInfo.title = json.optString(decrypt_string.decrypt(new int[]{46408, 60, 33, 60, 36, 45}));
            // optString renders an explicit JSON null as the text of JSONObject.NULL. This
            // comparison catches that case, and also a literal string with the same text, and
            // substitutes a decoded replacement. The same check follows the subtitle field.
            if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
                splashSlideInfo.title = decrypt_string.decrypt(new int[]{60681});
            }
            splashSlideInfo.subtitle = json.optString(decrypt_string.decrypt(new int[]{46159, 60, 58, 45, 59, 38, 59, 35, 42}));
            if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
                splashSlideInfo.subtitle = decrypt_string.decrypt(new int[]{60681});
            }
            // style and convertDistance are 0 when their keys are missing or not numeric.
            splashSlideInfo.style = json.optInt(decrypt_string.decrypt(new int[]{2826, 121, 126, 115, 102, 111}));
            splashSlideInfo.convertDistance = json.optInt(decrypt_string.decrypt(new int[]{57463, 20, 24, 25, 1, 18, 5, 3, 51, 30, 4, 3, 22, 25, 20, 18}));
            // The new DownloadTexts is attached before it parses, so the model holds it whatever
            // optJSONObject returns.
            AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
            splashSlideInfo.downloadTexts = downloadTexts;
            downloadTexts.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{46823, 131, 136, 144, 137, 139, 136, 134, 131, 179, 130, 159, 147, 148})));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = splashSlideInfo.title;
        // A string is written only if it is non-null and differs from the decoded sentinel, so a
        // title holding the sentinel value is left out of the output.
        if (title != null && !title.equals(decrypt_string.decrypt(new int[]{44933}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{47619, 119, 106, 119, 111, 102}), splashSlideInfo.title);
        }
        String subtitle = splashSlideInfo.subtitle;
        if (subtitle != null && !subtitle.equals(decrypt_string.decrypt(new int[]{44933}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25810, 161, 167, 176, 166, 187, 166, 190, 183}), splashSlideInfo.subtitle);
        }
        int style = splashSlideInfo.style;
        // Example: style 2 with convertDistance 0 writes only the style key.
        if (style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58075, 168, 175, 162, 183, 190}), style);
        }
        int convertDistance = splashSlideInfo.convertDistance;
        if (convertDistance != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18974, 125, 113, 112, 104, 123, 108, 106, 90, 119, 109, 106, 127, 112, 125, 123}), convertDistance);
        }
        AdMatrixInfo.DownloadTexts downloadTexts = splashSlideInfo.downloadTexts;
        // Unlike the scalar fields above, downloadTexts is written without a guard.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, decrypt_string.decrypt(new int[]{14670, 42, 33, 57, 32, 34, 33, 47, 42, 26, 43, 54, 58, 61}), downloadTexts);
        return json;
    }
}
