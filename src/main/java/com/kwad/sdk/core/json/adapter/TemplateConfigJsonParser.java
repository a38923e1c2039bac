/*
 * Converts the three string fields of a TemplateConfig (h5Url, h5Version and h5Checksum) to and
 * from a JSONObject. Reading uses optString and replaces the text of a JSON null with a default
 * string. An absent key gives an empty string from optString, which is kept as it is. Writing
 * skips fields that are null or equal to a string from decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TemplateConfig) jsonModel, jSONObject);
    }

    private static void parseFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(decrypt_string.decrypt(new int[]{43485, 181, 232, 136, 175, 177}));
        // optString yields the text of JSONObject.NULL for a JSON null; replace it with the default
        boolean isNull = JSONObject.NULL.toString().equals(templateConfig.h5Url);
        // This one default is computed once and shared by all three null checks.
        String defaultValue = decrypt_string.decrypt(new int[]{19129});
        if (isNull) {
            templateConfig.h5Url = defaultValue;
        }
        // The same null replacement used for h5Url is applied to the version here and then to the
        // checksum.
        templateConfig.h5Version = jSONObject.optString(decrypt_string.decrypt(new int[]{41182, 182, 235, 136, 187, 172, 173, 183, 177, 176}));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = defaultValue;
        }
        templateConfig.h5Checksum = jSONObject.optString(decrypt_string.decrypt(new int[]{58231, 31, 66, 52, 31, 18, 20, 28, 4, 2, 26}));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = defaultValue;
        }
    }

    private static JSONObject writeFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String h5Url = templateConfig.h5Url;
        // Fields equal to this string, and null fields, are left out of the output rather than
        // written.
        String defaultValue = decrypt_string.decrypt(new int[]{16701});
        if (h5Url != null && !h5Url.equals(defaultValue)) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{64756, 156, 193, 161, 134, 152}), h5Url);
        }
        String h5Version = templateConfig.h5Version;
        if (h5Version != null && !h5Version.equals(defaultValue)) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{45912, 48, 109, 14, 61, 42, 43, 49, 55, 54}), h5Version);
        }
        String h5Checksum = templateConfig.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals(defaultValue)) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{60666, 146, 207, 185, 146, 159, 153, 145, 137, 143, 151}), h5Checksum);
        }
        return jSONObject2;
    }
}
