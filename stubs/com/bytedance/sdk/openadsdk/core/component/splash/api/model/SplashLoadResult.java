// Stand-in for the Pangle ad SDK class SplashLoadResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashLoadResult {
    public SplashLoadResult() {
    }
    public SplashLoadResult(Object p0, Object p1) {
    }
    public SplashLoadResult(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult p0, Object p1, Object p2) {
    }
    public void setCached(boolean p0) { this.vCached = p0; }
    public void setDownloadResponse(com.bytedance.sdk.component.net.DownloadResponse p0) { this.vDownloadResponse = p0; }
    public void setFromCache(boolean p0) { this.vFromCache = p0; }
    public void setLoadType(Object p0) { this.vLoadType = p0; }
    public void setLoadedInTime(boolean p0) { this.vLoadedInTime = p0; }
    public void setLogoImage(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult p0) { this.vLogoImage = p0; }
    public void setMaterialTraceInfo(Object p0) { this.vMaterialTraceInfo = p0; }
    public void setResolvedValue(String p0) { this.vResolvedValue = p0; }
    public void setResponseHeaders(java.util.Map p0) { this.vResponseHeaders = p0; }
    public void setTraceInfo(Object p0) { this.vTraceInfo = p0; }
    public void setVideo(boolean p0) { this.vVideo = p0; }
    public void setEndCard(com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils p0) { this.vEndCard = p0; }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils vEndCard;
    public void setImageStartTime(long p0) { this.vImageStartTime = p0; }
    public void setImageEndTime(long p0) { this.vImageEndTime = p0; }
    public void setImageDuration(long p0) { this.vImageDuration = p0; }
    private long vImageStartTime;
    private long vImageEndTime;
    private long vImageDuration;
    private boolean vCached;
    private com.bytedance.sdk.component.net.DownloadResponse vDownloadResponse;
    private boolean vFromCache;
    private Object vLoadType;
    private boolean vLoadedInTime;
    private com.bytedance.sdk.openadsdk.core.image.loader.ImageResult vLogoImage;
    private Object vMaterialTraceInfo;
    private String vResolvedValue;
    private java.util.Map vResponseHeaders;
    private Object vTraceInfo;
    private boolean vVideo;
}
