/*
 * Converts AdInfo.AdPreloadInfo to and from JSON: an id string, a type int, a tips string and a
 * validity period. Writing leaves out the id when it is null or equal to a decrypted sentinel, and
 * the type when it is zero, but always writes tips and the validity period. Reading gives tips and
 * validity defaults decrypted from int arrays. A missing id or type falls back to optString's or
 * optInt's own default.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPreloadInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdPreloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdPreloadInfo) jsonModel, json);
    }

    private static JSONObject writeFields(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String preloadId = adPreloadInfo.preloadId;
        // preloadId is omitted when it is null or equals the value decrypt returns for this
        // one-element array.
        if (preloadId != null && !preloadId.equals(decrypt_string.decrypt(new int[]{923}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31074, 18, 16, 7, 14, 13, 3, 6, 43, 6}), preloadId);
        }
        int preloadType = adPreloadInfo.preloadType;
        if (preloadType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50222, 94, 92, 75, 66, 65, 79, 74, 122, 87, 94, 75}), preloadType);
        }
        String preloadTips = adPreloadInfo.preloadTips;
        // Tips and validityPeriod are put without conditions. Skipping them would make readFields
        // swap in its decrypted defaults in place of the written values.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57811, 163, 161, 182, 191, 188, 178, 183, 135, 186, 163, 160}), preloadTips);
        int validityPeriod = adPreloadInfo.validityPeriod;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{417, 215, 192, 205, 200, 197, 200, 213, 216, 241, 196, 211, 200, 206, 197}), validityPeriod);
        return json;
    }

    private static void readFields(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adPreloadInfo.preloadId = json.optString(decrypt_string.decrypt(new int[]{63889, 225, 227, 244, 253, 254, 240, 245, 216, 245}));
        // An explicit JSON null arrives from optString as the text null and is replaced here with
        // the decrypted value. preloadTips gets no such check.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = decrypt_string.decrypt(new int[]{9076});
        }
        adPreloadInfo.preloadType = json.optInt(decrypt_string.decrypt(new int[]{43987, 163, 161, 182, 191, 188, 178, 183, 135, 170, 163, 182}));
        // new String wraps the decrypted text in a separate String object. optString uses it only
        // when the tips key is absent.
        String defaultTips = new String(decrypt_string.decrypt(new int[]{2977, 87635, 92273, 88556, 88321, 99548}));
        adPreloadInfo.preloadTips = json.optString(decrypt_string.decrypt(new int[]{25488, 224, 226, 245, 252, 255, 241, 244, 196, 249, 224, 227}), defaultTips);
        // The validity default is parsed from a decrypted string. A non-numeric value throws
        // NumberFormatException after preloadId and preloadType are already set, leaving the model
        // partly filled.
        int intValue = new Integer(decrypt_string.decrypt(new int[]{59899, 205, 203, 207, 195, 203, 203})).intValue();
        adPreloadInfo.validityPeriod = json.optInt(decrypt_string.decrypt(new int[]{35042, 148, 131, 142, 139, 134, 139, 150, 155, 178, 135, 144, 139, 141, 134}), intValue);
    }
}
