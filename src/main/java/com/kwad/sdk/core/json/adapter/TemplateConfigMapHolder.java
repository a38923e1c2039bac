/*
 * Converts a TemplateConfigMap, which holds two nested TemplateConfig objects, to and from a
 * JSONObject. Reading builds a new TemplateConfig for each slot and has it parse its own
 * sub-object. Writing nests each config under its own key through JsonUtils.putJsonModel, so this
 * class never touches the configs' inner fields.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateConfigMapHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    private static void parseFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both configs are replaced with new objects on every read, even when a sub-object is
        // missing. In that case optJSONObject returns null, and that null is what parseJson
        // receives.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{36891, 120, 116, 110, 107, 116, 117, 84, 107, 126, 117, 88, 116, 117, 125, 114, 124})));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{5110, 149, 153, 131, 134, 153, 152, 191, 152, 144, 153, 181, 153, 152, 144, 159, 145})));
    }

    private static JSONObject writeFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Unlike the scalar converters, there is no zero or null check here; each config is passed
        // to putJsonModel as it is.
        TemplateConfig templateConfig = templateConfigMap.couponOpenConfig;
        JsonUtils.putJsonModel(jSONObject2, decrypt_string.decrypt(new int[]{50377, 170, 166, 188, 185, 166, 167, 134, 185, 172, 167, 138, 166, 167, 175, 160, 174}), templateConfig);
        TemplateConfig templateConfig2 = templateConfigMap.couponInfoConfig;
        JsonUtils.putJsonModel(jSONObject2, decrypt_string.decrypt(new int[]{47966, 61, 49, 43, 46, 49, 48, 23, 48, 56, 49, 29, 49, 48, 56, 55, 57}), templateConfig2);
        return jSONObject2;
    }
}
