// Stand-in for the Pangle ad SDK class NativeExpressView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    public NativeExpressView() {
    }
    public NativeExpressView(boolean p0, android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.api.model.slot.AdSlot adSlot, String slotId, boolean p5) {
    }
    public static int EVENT_INTERVAL;
    public void destroy() {}
    public Object getReportFlag() { return null; }
    public android.view.ViewGroup getVideoContainer() { return null; }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void handleClick(android.view.View view, int type, com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo info) {}
    public boolean isComplianceBarEnabled() { return false; }
    public void render() {}
    public Object setBackupListener(com.bytedance.sdk.component.adexpress.render.BackupListener backupListener) { this.vBackupListener = backupListener; return null; }
    public void setClickCreativeListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ClickCreativeListener clickCreativeListener) { this.vClickCreativeListener = clickCreativeListener; }
    public void setClickListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ClickListener clickListener) { this.vClickListener = clickListener; }
    public Object setExpressInteractionListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener expressInteractionListener) { this.vExpressInteractionListener = expressInteractionListener; return null; }
    public void setMode(int mode) { this.vMode = mode; }
    public void setVideoAdInteractionListener(SplashExpressAdView videoAdInteractionListener) { this.vVideoAdInteractionListener = videoAdInteractionListener; }
    public void setVideoAdListener(SplashExpressAdView videoAdListener) { this.vVideoAdListener = videoAdListener; }
    public void updateReportState() {}
    private com.bytedance.sdk.component.adexpress.render.BackupListener vBackupListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ClickCreativeListener vClickCreativeListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ClickListener vClickListener;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener vExpressInteractionListener;
    private int vMode;
    private SplashExpressAdView vVideoAdInteractionListener;
    private SplashExpressAdView vVideoAdListener;
}
