// Stand-in for the Pangle ad SDK class SplashMaterial (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashMaterial {
    public SplashMaterial() {
    }
    public com.bytedance.sdk.openadsdk.core.image.loader.ImageResult getClickInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.image.loader.ImageResult getInteractionInfo() { return null; }
    public boolean isShowVoice() { return false; }
}
