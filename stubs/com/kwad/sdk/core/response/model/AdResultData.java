// Stand-in for the Kuaishou ad SDK class AdResultData (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdResultData extends com.kwad.sdk.core.response.model.BaseResultData {
    public java.lang.String testErrorMsg;
    public java.lang.String responseJson;
    public com.kwad.sdk.internal.api.SceneImpl defaultAdScene;
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> adTemplateList = new java.util.ArrayList<>();
    public AdResultData() {
    }
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p2) {
        if (p0 != null) {
            result = p0.result;
            errorMsg = p0.errorMsg;
            testErrorMsg = p0.testErrorMsg;
            responseJson = p0.responseJson;
        }
        defaultAdScene = p1;
        setAdTemplateList(p2);
    }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String p0, com.kwad.sdk.internal.api.SceneImpl p1) throws org.json.JSONException {
        com.kwad.sdk.core.response.model.AdResultData data = new com.kwad.sdk.core.response.model.AdResultData();
        data.defaultAdScene = p1;
        data.responseJson = p0;
        data.parseJson(new org.json.JSONObject(p0));
        return data;
    }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return adTemplateList; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return defaultAdScene; }
    public long getPosId() { return defaultAdScene != null ? defaultAdScene.getPosId() : 0L; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() { return adTemplateList; }
    public java.lang.String getResponseJson() { return responseJson; }
    public boolean isAdResultDataEmpty() { return adTemplateList.isEmpty(); }
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig obtainVideoPreCacheConfig(com.kwad.sdk.core.response.model.AdResultData p0, int p1) {
        com.kwad.sdk.core.response.model.AdVideoPreCacheConfig config = new com.kwad.sdk.core.response.model.AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = p1;
        return config;
    }
    public void parseJson(org.json.JSONObject p0) {
        if (p0 == null) {
            return;
        }
        responseJson = p0.toString();
        result = p0.optInt("result");
        errorMsg = p0.optString("errorMsg");
        testErrorMsg = p0.optString("testErrorMsg", null);
        org.json.JSONArray list = p0.optJSONArray("adTemplateList");
        adTemplateList = new java.util.ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            com.kwad.sdk.core.response.model.AdTemplate template = new com.kwad.sdk.core.response.model.AdTemplate();
            template.parseJson(list.optJSONObject(i));
            adTemplateList.add(template);
        }
    }
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) {
        adTemplateList = p0 != null ? new java.util.ArrayList<>(p0) : new java.util.ArrayList<com.kwad.sdk.core.response.model.AdTemplate>();
    }
}
