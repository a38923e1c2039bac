// Stand-in for the Pangle ad SDK's link info of an ad (deep link or landing link).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class LinkInfo {
    private String id;
    private String url;
    private int mode;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
