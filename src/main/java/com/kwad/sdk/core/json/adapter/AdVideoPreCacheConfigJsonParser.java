package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser implements JsonConverter {

    /**
     * adVideoPreCacheSize is always written, zero included, so the reader's fallback applies only
     * when the key itself is absent.
     */
    private static JSONObject writeFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{29933, 140, 137, 187, 132, 137, 136, 130, 189, 159, 136, 174, 140, 142, 133, 136, 190, 132, 151, 136}), adVideoPreCacheConfig.adVideoPreCacheSize);
        boolean continueLoadingAll = adVideoPreCacheConfig.continueLoadingAll;
        // Only true is written. A missing key reads back as false through optBoolean, so false
        // needs no entry.
        if (continueLoadingAll) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26897, 114, 126, 127, 101, 120, 127, 100, 116, 93, 126, 112, 117, 120, 127, 118, 80, 125, 125}), continueLoadingAll);
        }
        return json;
    }

    private static void readFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json != null) {
            // The fallback is used only for a missing or non-numeric key. It is parsed from the
            // decrypted text each time, and the parse throws NumberFormatException if that text is
            // not an integer.
            adVideoPreCacheConfig.adVideoPreCacheSize = json.optInt(decrypt_string.decrypt(new int[]{29771, 42, 47, 29, 34, 47, 46, 36, 27, 57, 46, 8, 42, 40, 35, 46, 24, 34, 49, 46}), new Integer(decrypt_string.decrypt(new int[]{51220, 44, 36, 36})).intValue());
            adVideoPreCacheConfig.continueLoadingAll = json.optBoolean(decrypt_string.decrypt(new int[]{48704, 35, 47, 46, 52, 41, 46, 53, 37, 12, 47, 33, 36, 41, 46, 39, 1, 44, 44}));
        }
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdVideoPreCacheConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdVideoPreCacheConfig) jsonModel, json);
    }
}
