/*
 * Converts the two long times and the string id of SplashPreloadManager.PreLoadItem to and from a
 * JSONObject. parseJson and toJson cast the model and hand off to readInto and buildJson. A null
 * source leaves the item unchanged. Writing skips zero times and a null or sentinel id, so those
 * keys are absent and the times read back as 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLoadItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel output, JSONObject json) {
        readInto((SplashPreloadManager.PreLoadItem) output, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject extra) {
        return buildJson((SplashPreloadManager.PreLoadItem) model, extra);
    }

    private static void readInto(SplashPreloadManager.PreLoadItem target, JSONObject json) {
        if (json == null) {
            return;
        }

        target.cacheTime = json.optLong(decrypt_string.decrypt(new int[]{28849, 210, 208, 210, 217, 212, 229, 216, 220, 212}));
        target.expiredTime = json.optLong(decrypt_string.decrypt(new int[]{58501, 224, 253, 245, 236, 247, 224, 225, 209, 236, 232, 224}));
        // optString yields an empty string for a missing key and the text "null" for an explicit
        // JSON null. The check below turns that second case into a decoded fallback instead of
        // keeping the literal word.
        target.preloadId = json.optString(decrypt_string.decrypt(new int[]{18130, 162, 160, 183, 190, 189, 179, 182, 155, 182}));
        if (JSONObject.NULL.toString().equals(target.preloadId)) {
            target.preloadId = decrypt_string.decrypt(new int[]{45482});
        }
    }

    private static JSONObject buildJson(SplashPreloadManager.PreLoadItem info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        long llTemp = info.cacheTime;
        if (llTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{34251, 168, 170, 168, 163, 174, 159, 162, 166, 174}), llTemp);
        }

        llTemp = info.expiredTime;
        if (llTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13785, 188, 161, 169, 176, 171, 188, 189, 141, 176, 180, 188}), llTemp);
        }

        String temp = info.preloadId;
        // The id is written only when it is non-null and differs from a decoded sentinel string.
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{36014}))) {
            temp = info.preloadId;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5080, 168, 170, 189, 180, 183, 185, 188, 145, 188}), temp);
        }

        return json;
    }
}
