// Stand-in for the Pangle ad SDK class AdInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.ad;

public class AdInfo {
    public AdInfo() {
    }
    public static Object getClickParams(com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo) { return null; }
    public void setTargetUrl(String targetUrl) { this.vTargetUrl = targetUrl; }
    private String vTargetUrl;
}
