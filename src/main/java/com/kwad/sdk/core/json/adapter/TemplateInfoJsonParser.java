/*
 * Converts a TemplateInfo to and from a JSONObject: two string fields and five int fields, each
 * under a key decoded at run time by decrypt_string.decrypt. parseJson and toJson cast the model
 * and pass it to readJson and writeJson. On write, a string that is null or equal to a decoded
 * default is left out, and so is any int equal to 0. On read, a missing int comes back as 0, so
 * ints left out on write reload unchanged, and a JSON null string is replaced by the decoded
 * default.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.EventSender.TemplateInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateInfoJsonParser implements JsonConverter {
    /**
     * A null object leaves the model unchanged. Otherwise all seven fields are overwritten, and a
     * missing string becomes the empty string from optString.
     */
    private static void readJson(TemplateInfo templateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        templateInfo.templateId = json.optString(decrypt_string.decrypt(new int[]{32761, 141, 156, 148, 137, 149, 152, 141, 156, 166, 144, 157}));
        // Decoded once and shared by both string fields, so templateId and templateUrl fall back
        // to the same value.
        String defaultValue = decrypt_string.decrypt(new int[]{6084});
        // optString returns the text of JSONObject.NULL for JSON nulls; replace it with the default
        if (JSONObject.NULL.toString().equals(templateInfo.templateId)) {
            templateInfo.templateId = defaultValue;
        }
        templateInfo.templateUrl = json.optString(decrypt_string.decrypt(new int[]{11719, 179, 162, 170, 183, 171, 166, 179, 162, 152, 180, 175, 168, 176, 152, 179, 190, 183, 162}));
        if (JSONObject.NULL.toString().equals(templateInfo.templateUrl)) {
            templateInfo.templateUrl = defaultValue;
        }
        // Any int key that is missing or not numeric gives 0. Fractional numbers are truncated, so
        // 300.5 reads as 300.
        templateInfo.templateVersion = json.optInt(decrypt_string.decrypt(new int[]{32594, 51, 37, 51, 32, 54, 13, 38, 51, 33, 57, 13, 60, 51, 63, 55}));
        templateInfo.templateWidth = json.optInt(decrypt_string.decrypt(new int[]{48860, 182, 169, 177, 172, 175, 131, 176, 181, 170, 185, 174, 179, 179, 177, 131, 168, 165, 172, 185}));
        templateInfo.templateHeight = json.optInt(decrypt_string.decrypt(new int[]{22185, 220, 199, 192, 223, 204, 219, 218, 204, 246, 207, 204, 200, 221, 220, 219, 204, 246, 207, 219, 204, 206}));
        templateInfo.templateSize = json.optInt(decrypt_string.decrypt(new int[]{52191, 182, 172, 128, 172, 175, 186, 188, 182, 190, 179, 128, 175, 173, 186, 179, 176, 190, 187}));
        templateInfo.templateType = json.optInt(decrypt_string.decrypt(new int[]{12867, 32, 34, 49, 39, 28, 55, 58, 51, 38}));
    }

    // Null, default and zero values are left out of the output.
    private static JSONObject writeJson(TemplateInfo templateInfo, JSONObject json) {
        // Keys already present in a passed object are kept when a field here is skipped.
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = templateInfo.templateId;
        // One decoded default serves as the skip marker for both string fields. It is decoded
        // separately from the one in readJson.
        String defaultValue = decrypt_string.decrypt(new int[]{22975});
        if (!(templateId == null || templateId.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57249, 213, 196, 204, 209, 205, 192, 213, 196, 254, 200, 197}), templateId);
        }
        String templateUrl = templateInfo.templateUrl;
        if (!(templateUrl == null || templateUrl.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13673, 29, 12, 4, 25, 5, 8, 29, 12, 54, 26, 1, 6, 30, 54, 29, 16, 25, 12}), templateUrl);
        }
        // Each int below is written only when nonzero, so a field holding 0 and a missing key look
        // the same to a reader.
        int templateVersion = templateInfo.templateVersion;
        if (templateVersion != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26246, 231, 241, 231, 244, 226, 217, 242, 231, 245, 237, 217, 232, 231, 235, 227}), templateVersion);
        }
        int templateWidth = templateInfo.templateWidth;
        if (templateWidth != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5699, 41, 54, 46, 51, 48, 28, 47, 42, 53, 38, 49, 44, 44, 46, 28, 55, 58, 51, 38}), templateWidth);
        }
        int templateHeight = templateInfo.templateHeight;
        if (templateHeight != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53821, 72, 83, 84, 75, 88, 79, 78, 88, 98, 91, 88, 92, 73, 72, 79, 88, 98, 91, 79, 88, 90}), templateHeight);
        }
        int templateSize = templateInfo.templateSize;
        if (templateSize != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26288, 217, 195, 239, 195, 192, 213, 211, 217, 209, 220, 239, 192, 194, 213, 220, 223, 209, 212}), templateSize);
        }
        int templateType = templateInfo.templateType;
        if (templateType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9159, 164, 166, 181, 163, 152, 179, 190, 183, 162}), templateType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not a TemplateInfo.
        TemplateInfo templateInfo = (TemplateInfo) jsonModel;
        readJson(templateInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        TemplateInfo templateInfo = (TemplateInfo) jsonModel;
        return writeJson(templateInfo, json);
    }
}
