// Stand-in for the Pangle ad SDK's dynamic page info (the page a template opens).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class DynamicInfo {
    private String url;
    private String title;
    private String templateId;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setUrl(Object url) { this.url = url == null ? null : String.valueOf(url); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTemplateId() { return templateId; }
    public void setTemplateId(String templateId) { this.templateId = templateId; }
    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    private String cacheKey;
    private String templateVersion;
    public String getTemplateVersion() { return templateVersion; }
    public void setTemplateVersion(String templateVersion) { this.templateVersion = templateVersion; }
    public void prepare() {}
    private String id;
    private String downloadUrl;
    public void setId(Object id) { this.id = id == null ? null : String.valueOf(id); }
    public void setDownloadUrl(Object downloadUrl) { this.downloadUrl = downloadUrl == null ? null : String.valueOf(downloadUrl); }
}
