// Stand-in for the Pangle ad SDK class NativeExpressView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    public NativeExpressView() {
    }
    public NativeExpressView(boolean p0, android.content.Context p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, com.bytedance.sdk.openadsdk.api.model.slot.AdSlot p3, String p4, boolean p5) {
    }
    public static int EVENT_INTERVAL;
    public void destroy() {}
    public Object getReportFlag() { return null; }
    public android.view.ViewGroup getVideoContainer() { return null; }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void handleClick(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo p2) {}
    public boolean isComplianceBarEnabled() { return false; }
    public void render() {}
    public Object setBackupListener(com.bytedance.sdk.component.adexpress.render.BackupListener p0) { this.vBackupListener = p0; return null; }
    public void setClickCreativeListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ClickCreativeListener p0) { this.vClickCreativeListener = p0; }
    public void setClickListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ClickListener p0) { this.vClickListener = p0; }
    public Object setExpressInteractionListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener p0) { this.vExpressInteractionListener = p0; return null; }
    public void setMode(int p0) { this.vMode = p0; }
    public void setVideoAdInteractionListener(SplashExpressAdView p0) { this.vVideoAdInteractionListener = p0; }
    public void setVideoAdListener(SplashExpressAdView p0) { this.vVideoAdListener = p0; }
    public void updateReportState() {}
    private com.bytedance.sdk.component.adexpress.render.BackupListener vBackupListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ClickCreativeListener vClickCreativeListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ClickListener vClickListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener vExpressInteractionListener;
    private int vMode;
    private SplashExpressAdView vVideoAdInteractionListener;
    private SplashExpressAdView vVideoAdListener;
}
