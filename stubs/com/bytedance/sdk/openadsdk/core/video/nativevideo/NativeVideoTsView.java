// Stand-in for the Pangle ad SDK class NativeVideoTsView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.widget.FrameLayout {
    public NativeVideoTsView(android.content.Context context) {
        super(context);
    }
    public NativeVideoTsView(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean p2, boolean p3, String tag, boolean p5, boolean p6) {
        super(context);
        this.vTag = tag;
    }
    public Object p0;
    public com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView getGenVideoPanelView() { return null; }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getNativeVideoController() { return null; }
    public void handleAdClick() {}
    public boolean playVideo(long p0, boolean p1, boolean p2) { return false; }
    public void release() {}
    public Object setAdCreativeClickListener(AdCreativeClickListener p0) { this.vAdCreativeClickListener = p0; return null; }
    public Object setControllerStatusCallBack(ControllerStatusCallBack p0) { this.vControllerStatusCallBack = p0; return null; }
    public void setEasyPlayableEventSender(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView p0) { this.vEasyPlayableEventSender = p0; }
    public void setIsAutoPlay(boolean p0) { this.vIsAutoPlay = p0; }
    public void setIsQuiet(boolean p0) { this.vIsQuiet = p0; }
    private boolean vIsQuiet;
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) { super.setLayoutParams(p0); this.vLayoutParams = p0; }
    public void setRegisterContainer(android.view.ViewGroup p0) { this.vRegisterContainer = p0; }
    public void setVideoAdClickListenerTTNativeAd(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView p0) { this.vVideoAdClickListenerTTNativeAd = p0; }
    public void setVideoAdInteractionListener(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView p0) { this.vVideoAdInteractionListener = p0; }
    public void setVideoAdLoadListener(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView p0) { this.vVideoAdLoadListener = p0; }
    private AdCreativeClickListener vAdCreativeClickListener;
    private ControllerStatusCallBack vControllerStatusCallBack;
    private com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView vEasyPlayableEventSender;
    private boolean vIsAutoPlay;
    private android.view.ViewGroup.LayoutParams vLayoutParams;
    private android.view.ViewGroup vRegisterContainer;
    private String vTag;
    private com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView vVideoAdClickListenerTTNativeAd;
    private com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView vVideoAdInteractionListener;
    private com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView vVideoAdLoadListener;
    public static class AdCreativeClickListener {
        public AdCreativeClickListener() {
        }
        public void onCreativeClick(android.view.View p0, int p1) {}
    }
    public static class ControllerStatusCallBack {
        public ControllerStatusCallBack() {
        }
        public void onStatusChanged(boolean p0, long p1, long p2, long p3, boolean p4, boolean p5) {}
    }
}
