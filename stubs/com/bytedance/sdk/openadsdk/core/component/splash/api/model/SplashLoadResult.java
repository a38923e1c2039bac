// Stand-in for the Pangle ad SDK class SplashLoadResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashLoadResult {
    public SplashLoadResult() {
    }
    public SplashLoadResult(Object ad, Object requestId) {
    }
    public SplashLoadResult(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult imageResult, Object ad, Object requestId) {
    }
    public void setCached(boolean cached) { this.vCached = cached; }
    public void setDownloadResponse(com.bytedance.sdk.component.net.DownloadResponse downloadResponse) { this.vDownloadResponse = downloadResponse; }
    public void setFromCache(boolean fromCache) { this.vFromCache = fromCache; }
    public void setLoadType(Object loadType) { this.vLoadType = loadType; }
    public void setLoadedInTime(boolean loadedInTime) { this.vLoadedInTime = loadedInTime; }
    public void setLogoImage(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult logoImage) { this.vLogoImage = logoImage; }
    public void setMaterialTraceInfo(Object materialTraceInfo) { this.vMaterialTraceInfo = materialTraceInfo; }
    public void setResolvedValue(String resolvedValue) { this.vResolvedValue = resolvedValue; }
    public void setResponseHeaders(java.util.Map responseHeaders) { this.vResponseHeaders = responseHeaders; }
    public void setTraceInfo(Object traceInfo) { this.vTraceInfo = traceInfo; }
    public void setVideo(boolean video) { this.vVideo = video; }
    public void setEndCard(com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils endCard) { this.vEndCard = endCard; }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils vEndCard;
    public void setImageStartTime(long imageStartTime) { this.vImageStartTime = imageStartTime; }
    public void setImageEndTime(long imageEndTime) { this.vImageEndTime = imageEndTime; }
    public void setImageDuration(long imageDuration) { this.vImageDuration = imageDuration; }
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
