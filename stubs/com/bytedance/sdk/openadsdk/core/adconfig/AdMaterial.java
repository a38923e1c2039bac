// Stand-in for the Pangle ad SDK class AdMaterial (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdMaterial {
    public AdMaterial() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo createImageInfo(int p0, int p1, String p2, double p3) { return null; }
    public String getPath() { return null; }
    public String getUrl() { return vUrl; }
    public void setUrl(String p0) { this.vUrl = p0; }
    public static com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo toImageInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial p0) { return null; }
    public boolean isSupported() { return vUrl != null && !vUrl.isEmpty(); }
    public boolean isAvailable() { return isSupported(); }
    private String vUrl;
}
