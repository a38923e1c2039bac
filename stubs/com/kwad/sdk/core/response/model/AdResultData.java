// Stand-in for the Kuaishou ad SDK class AdResultData (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdResultData {
    public java.lang.String errorMsg;
    public int result;
    public java.lang.String testErrorMsg;
    public AdResultData() {
    }
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p2) {
    }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String p0, com.kwad.sdk.internal.api.SceneImpl p1) { return null; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public long getPosId() { return 0L; }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() { return null; }
    public java.lang.String getResponseJson() { return null; }
    public boolean isAdResultDataEmpty() { return false; }
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig obtainVideoPreCacheConfig(com.kwad.sdk.core.response.model.AdResultData p0, int p1) { return null; }
    public void parseJson(org.json.JSONObject p0) {}
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) {}
}
