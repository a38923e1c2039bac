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
    public boolean playVideo(long position, boolean p1, boolean p2) { return false; }
    public void release() {}
    public Object setAdCreativeClickListener(AdCreativeClickListener adCreativeClickListener) { this.vAdCreativeClickListener = adCreativeClickListener; return null; }
    public Object setControllerStatusCallBack(ControllerStatusCallBack controllerStatusCallBack) { this.vControllerStatusCallBack = controllerStatusCallBack; return null; }
    public void setEasyPlayableEventSender(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView easyPlayableEventSender) { this.vEasyPlayableEventSender = easyPlayableEventSender; }
    public void setIsAutoPlay(boolean isAutoPlay) { this.vIsAutoPlay = isAutoPlay; }
    public void setIsQuiet(boolean isQuiet) { this.vIsQuiet = isQuiet; }
    private boolean vIsQuiet;
    public void setLayoutParams(android.view.ViewGroup.LayoutParams layoutParams) { super.setLayoutParams(layoutParams); this.vLayoutParams = layoutParams; }
    public void setRegisterContainer(android.view.ViewGroup registerContainer) { this.vRegisterContainer = registerContainer; }
    public void setVideoAdClickListenerTTNativeAd(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView videoAdClickListenerTTNativeAd) { this.vVideoAdClickListenerTTNativeAd = videoAdClickListenerTTNativeAd; }
    public void setVideoAdInteractionListener(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView videoAdInteractionListener) { this.vVideoAdInteractionListener = videoAdInteractionListener; }
    public void setVideoAdLoadListener(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView videoAdLoadListener) { this.vVideoAdLoadListener = videoAdLoadListener; }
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
        public void onCreativeClick(android.view.View view, int creative) {}
    }
    public static class ControllerStatusCallBack {
        public ControllerStatusCallBack() {
        }
        public void onStatusChanged(boolean isCompleted, long totalPlayDuration, long currentPlayPosition, long bufferedPosition, boolean isAutoPlay, boolean isMuted) {}
    }
}
