/*
 * Converts an ImageLoaderInfo's three int counters and its double duration to and from a
 * JSONObject under decrypted keys. The public JsonConverter methods cast the model and delegate to
 * the private static overloads. Serializing leaves out any value equal to zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonConverter {
    private static void parseJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each counter is read on its own, so nothing checks that the failed and success counts
        // add up to the total. An absent key reads as 0.
        imageLoaderInfo.totalCount = json.optInt(decrypt_string.decrypt(new int[]{59812, 208, 203, 208, 197, 200, 251, 199, 203, 209, 202, 208}));
        imageLoaderInfo.failedCount = json.optInt(decrypt_string.decrypt(new int[]{19501, 75, 76, 68, 65, 72, 73, 114, 78, 66, 88, 67, 89}));
        imageLoaderInfo.successCount = json.optInt(decrypt_string.decrypt(new int[]{13167, 28, 26, 12, 12, 10, 28, 28, 48, 12, 0, 26, 1, 27}));
        // optDouble returns NaN, not 0, when the key is absent or its value is not a number.
        imageLoaderInfo.duration = json.optDouble(decrypt_string.decrypt(new int[]{42663, 195, 210, 213, 198, 211, 206, 200, 201}));
    }

    /**
     * Fills the given object, or a new one, and returns it. Each counter is written only when it
     * is nonzero.
     */
    private static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int totalCount = imageLoaderInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40387, 183, 172, 183, 162, 175, 156, 160, 172, 182, 173, 183}), totalCount);
        }
        int failedCount = imageLoaderInfo.failedCount;
        if (failedCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{27451, 93, 90, 82, 87, 94, 95, 100, 88, 84, 78, 85, 79}), failedCount);
        }
        int successCount = imageLoaderInfo.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51369, 218, 220, 202, 202, 204, 218, 218, 246, 202, 198, 220, 199, 221}), successCount);
        }
        double duration = imageLoaderInfo.duration;
        // Only an exact 0.0 is skipped, so a duration such as 0.5 or -1.0 is written.
        if (duration != 0.0d) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7138, 134, 151, 144, 131, 150, 139, 141, 140}), duration);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not an ImageLoaderInfo.
        parseJson((ImageLoaderInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ImageLoaderInfo) jsonModel, json);
    }
}
