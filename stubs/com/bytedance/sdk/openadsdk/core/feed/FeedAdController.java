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
    public FeedAdController(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, int p2, com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot p3, boolean p4) {
        this.context = p0;
        this.adInfo = p1;
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return adInfo; }
    public Context getContext() { return context; }
    public com.bytedance.sdk.openadsdk.core.AdInteractionManager getInteractionManager() { return interactionManager; }
    public java.util.Map<String, Object> getMediaExtraInfo() { return null; }
    public boolean isAutoPlay() { return vAutoPlayEnabled || vForceAutoPlay; }
    public boolean isSlotAutoPlay() { return false; }
    public void onVideoViewCreated() {}
    public void setAdActionListener(com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener p0) { this.vAdActionListener = p0; }
    public void setAdInteractionListener(com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener p0) { this.vAdInteractionListener = p0; }
    public void setAutoPlayEnabled(boolean p0) { this.vAutoPlayEnabled = p0; }
    public void setForceAutoPlay(boolean p0) { this.vForceAutoPlay = p0; }
    public void setVideoViewReference(java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView> p0) { this.vVideoViewReference = p0; }
    private com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener vAdActionListener;
    private com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener vAdInteractionListener;
    private boolean vAutoPlayEnabled;
    private boolean vForceAutoPlay;
    private java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView> vVideoViewReference;
}
