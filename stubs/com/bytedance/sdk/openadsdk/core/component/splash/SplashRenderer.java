// Stand-in for the Pangle ad SDK class SplashRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashRenderer {
    public SplashRenderer() {
    }
    public void bind(String codeId, int adSourceType, com.bytedance.sdk.openadsdk.core.component.splash.SplashCountdownTimer splashCountdown, Object adListener) {}
    public void bind(String codeId, int adSourceType, com.bytedance.sdk.openadsdk.core.component.splash.SplashCountdownTimer splashCountdown, com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge adViewBridge) {}
    public void bind(String codeId, int adSourceType, com.bytedance.sdk.openadsdk.core.component.splash.SplashInteractionManager splashInteraction, Object adListener) {}
    public void bind(String codeId, int adSourceType, com.bytedance.sdk.openadsdk.core.component.splash.SplashInteractionManager splashInteraction, com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge adViewBridge) {}
    public void close() {}
    public android.view.ViewGroup getView() { return null; }
    public void init(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public Object render(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult imageResult, com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController videoController, Callback callback) { return null; }
    public void setType(int type) { this.vType = type; }
    private int vType;
    public static interface Callback {
        default android.content.Context getActivity() { return null; }
        default void onClose() {}
        default void onCountdown(long seconds) {}
        default void onStop() {}
    }
}
