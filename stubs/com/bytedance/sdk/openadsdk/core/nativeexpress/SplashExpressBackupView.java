// Stand-in for the Pangle ad SDK class SplashExpressBackupView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class SplashExpressBackupView {
    public SplashExpressBackupView() {
    }
    public SplashExpressBackupView(android.content.Context viewContext) {
    }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void setVideoAdListener(SplashExpressAdView videoAdListener) { this.vVideoAdListener = videoAdListener; }
    private SplashExpressAdView vVideoAdListener;
}
