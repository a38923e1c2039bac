// Stand-in for the Kuaishou ad SDK class AdResultData (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdResultData extends com.kwad.sdk.core.response.model.BaseResultData {
    public java.lang.String testErrorMsg;
    public java.lang.String responseJson;
    public com.kwad.sdk.internal.api.SceneImpl defaultAdScene;
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> adTemplateList = new java.util.ArrayList<>();
    public AdResultData() {
    }
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData source, com.kwad.sdk.internal.api.SceneImpl scene, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> templates) {
        if (source != null) {
            result = source.result;
            errorMsg = source.errorMsg;
            testErrorMsg = source.testErrorMsg;
            responseJson = source.responseJson;
        }
        defaultAdScene = scene;
        setAdTemplateList(templates);
    }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String json, com.kwad.sdk.internal.api.SceneImpl scene) throws org.json.JSONException {
        com.kwad.sdk.core.response.model.AdResultData data = new com.kwad.sdk.core.response.model.AdResultData();
        data.defaultAdScene = scene;
        data.responseJson = json;
        data.parseJson(new org.json.JSONObject(json));
        return data;
    }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return adTemplateList; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return defaultAdScene; }
    public long getPosId() { return defaultAdScene != null ? defaultAdScene.getPosId() : 0L; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() { return adTemplateList; }
    public java.lang.String getResponseJson() { return responseJson; }
    public boolean isAdResultDataEmpty() { return adTemplateList.isEmpty(); }
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig obtainVideoPreCacheConfig(com.kwad.sdk.core.response.model.AdResultData resultData, int preCacheSize) {
        com.kwad.sdk.core.response.model.AdVideoPreCacheConfig config = new com.kwad.sdk.core.response.model.AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = preCacheSize;
        return config;
    }
    public void parseJson(org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        responseJson = json.toString();
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg", null);
        org.json.JSONArray list = json.optJSONArray("adTemplateList");
        adTemplateList = new java.util.ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            com.kwad.sdk.core.response.model.AdTemplate template = new com.kwad.sdk.core.response.model.AdTemplate();
            template.parseJson(list.optJSONObject(i));
            adTemplateList.add(template);
        }
    }
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> templates) {
        adTemplateList = templates != null ? new java.util.ArrayList<>(templates) : new java.util.ArrayList<com.kwad.sdk.core.response.model.AdTemplate>();
    }
}
