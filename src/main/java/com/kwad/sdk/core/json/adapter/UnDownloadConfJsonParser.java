/*
 * Converts AdInfo.UnDownloadConf to and from JSON; its only field is a nested
 * UnDownloadRegionConf. Parsing hands the nested object to that model's own parseJson, and
 * building hands it to JsonUtils.putJsonModel. The nested layout is therefore decided by the
 * region model rather than in this file.
 */
package com.kwad.sdk.core.json.adapter;

public final class UnDownloadConfJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseUnDownloadConfFields((com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildUnDownloadConfJson((com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }

    private static void parseUnDownloadConfFields(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new region object is created on every parse, replacing any earlier one even when the
        // nested key is missing. In that case optJSONObject returns null, and null is what the
        // region's parseJson receives.
        unDownloadConf.unDownloadRegionConf = new com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf();
        unDownloadConf.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(com.common.decrypt_string.decrypt(new int[]{54013, 136, 147, 185, 146, 138, 147, 145, 146, 156, 153, 175, 152, 154, 148, 146, 147, 190, 146, 147, 155})));
    }

    private static org.json.JSONObject buildUnDownloadConfJson(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        // putJsonModel receives the region object exactly as stored, including null when no parse
        // has set it.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(result, com.common.decrypt_string.decrypt(new int[]{18267, 46, 53, 31, 52, 44, 53, 55, 52, 58, 63, 9, 62, 60, 50, 52, 53, 24, 52, 53, 61}), unDownloadConf.unDownloadRegionConf);
        return result;
    }
}
