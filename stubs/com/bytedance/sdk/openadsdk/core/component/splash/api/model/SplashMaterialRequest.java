// Stand-in for the Pangle ad SDK class SplashMaterialRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashMaterialRequest {
    public SplashMaterialRequest() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
    public int getAdType() { return 0; }
    public com.bytedance.sdk.openadsdk.source.ImageSource getImageSource() { return null; }
    public Object getLoadType() { return null; }
    public String getLogoUrl() { return null; }
    public Object getRequestId() { return null; }
    public int getSlotType() { return 0; }
    public Object getTraceInfo() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoSource getVideoSource() { return null; }
    public int getWidth() { return 0; }
    public boolean isFirstType() { return false; }
}
