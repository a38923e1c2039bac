// Stand-in for the Pangle ad SDK class SplashRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashRenderer {
    public SplashRenderer() {
    }
    public void bind(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashCountdownTimer p2, Object p3) {}
    public void bind(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashCountdownTimer p2, com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge p3) {}
    public void bind(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashInteractionManager p2, Object p3) {}
    public void bind(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashInteractionManager p2, com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge p3) {}
    public void close() {}
    public android.view.ViewGroup getView() { return null; }
    public void init(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {}
    public Object render(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult p0, com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController p1, Callback p2) { return null; }
    public void setType(int p0) { this.vType = p0; }
    private int vType;
    public static interface Callback {
        default android.content.Context getActivity() { return null; }
        default void onClose() {}
        default void onCountdown(long p0) {}
        default void onStop() {}
    }
}
