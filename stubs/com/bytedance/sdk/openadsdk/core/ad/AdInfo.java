// Stand-in for the Pangle ad SDK class AdInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.ad;

public class AdInfo {
    public AdInfo() {
    }
    public static Object getClickParams(com.bytedance.sdk.openadsdk.core.ad.AdInfo p0) { return null; }
    public void setTargetUrl(String p0) { this.vTargetUrl = p0; }
    private String vTargetUrl;
}
