// Stand-in for the Pangle ad SDK class FeedAdController (members from its callers): holds the feed
// ad, its context and its play settings.
package com.bytedance.sdk.openadsdk.core.feed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdInteractionManager;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public class FeedAdController {
    private Context context;
    private AdInfo2 adInfo;
    private final AdInteractionManager interactionManager = new AdInteractionManager();

    public FeedAdController() {
    }
    public FeedAdController(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, int scene, com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot adSlot, boolean flag) {
        this.context = context;
        this.adInfo = adInfo;
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return adInfo; }
    public Context getContext() { return context; }
    public com.bytedance.sdk.openadsdk.core.AdInteractionManager getInteractionManager() { return interactionManager; }
    public java.util.Map<String, Object> getMediaExtraInfo() { return null; }
    public boolean isAutoPlay() { return vAutoPlayEnabled || vForceAutoPlay; }
    public boolean isSlotAutoPlay() { return false; }
    public void onVideoViewCreated() {}
    public void setAdActionListener(com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener adActionListener) { this.vAdActionListener = adActionListener; }
    public void setAdInteractionListener(com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener adInteractionListener) { this.vAdInteractionListener = adInteractionListener; }
    public void setAutoPlayEnabled(boolean autoPlayEnabled) { this.vAutoPlayEnabled = autoPlayEnabled; }
    public void setForceAutoPlay(boolean forceAutoPlay) { this.vForceAutoPlay = forceAutoPlay; }
    public void setVideoViewReference(java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView> videoViewReference) { this.vVideoViewReference = videoViewReference; }
    private com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener vAdActionListener;
    private com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener vAdInteractionListener;
    private boolean vAutoPlayEnabled;
    private boolean vForceAutoPlay;
    private java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView> vVideoViewReference;
}
