// Stand-in for the Pangle ad SDK class AdMaterial (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdMaterial {
    public AdMaterial() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo createImageInfo(int height, int width, String url, double p3) { return null; }
    public String getPath() { return null; }
    public String getUrl() { return vUrl; }
    public void setUrl(String url) { this.vUrl = url; }
    public static com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo toImageInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial material) { return null; }
    public boolean isSupported() { return vUrl != null && !vUrl.isEmpty(); }
    public boolean isAvailable() { return isSupported(); }
    private String vUrl;
    public int getType() { return vType; }
    public int getSlideDistance() { return vSlideDistance; }
    public Area getArea() { return vArea; }
    private int vType;
    private int vSlideDistance;
    private final Area vArea = new Area();
    public static class Area {
        public int getLeft() { return 0; }
        public int getTop() { return 0; }
        public int getRight() { return 0; }
        public int getBottom() { return 0; }
    }
}
