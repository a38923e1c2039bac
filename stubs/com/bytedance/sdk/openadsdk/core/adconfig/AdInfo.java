// Stand-in for the Pangle ad SDK class AdInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdInfo {
    public AdInfo() {
    }
    public Object getAdId() { return null; }
    public Object getBlockWord() { return null; }
    public String getCreativeId() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial> getImageList() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo.TemplateInfo getInteractInfo() { return null; }
    public String getJsonBody() { return vJsonBody; }
    public boolean getLoadTime() { return false; }
    public Object getLogExtra() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial getMainImage() { return null; }
    public Object getParsedExtra() { return null; }
    public String getSlogan() { return null; }
    public long getTimestamp() { return 0L; }
    public String getUniqueKey() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ViewState getViewState() { return null; }
    public Object getWebUrl() { return vWebUrl; }
    public boolean isAdReady() { return false; }
    public Object isBlockedByWord() { return null; }
    public boolean isVisible() { return false; }
    public Object setCacheKey(String cacheKey) { this.vCacheKey = cacheKey; return null; }
    public void setJsonBody(String jsonBody) { this.vJsonBody = jsonBody; }
    public void setWebUrl(Object webUrl) { this.vWebUrl = webUrl; }
    public Object toCacheJson() { return null; }
    private String vCacheKey;
    private String vJsonBody;
    private Object vWebUrl;
    public static class TemplateInfo {
        public TemplateInfo() {
        }
    }
}
