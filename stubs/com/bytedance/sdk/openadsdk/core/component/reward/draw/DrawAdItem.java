// Stand-in for the Pangle ad SDK class DrawAdItem: one ad page of a reward video pager.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public class DrawAdItem {
    private final AdInfo2 adInfo;
    private final boolean primary;
    private AdCallback adCallback;
    private boolean pageVisible;
    private boolean prepared;
    private boolean destroyed;
    private int playedDelta;

    public interface AdCallback {
        void onAdEvent(DrawAdItem item, String event);
    }

    public DrawAdItem(android.app.Activity activity, AdInfo2 adInfo, android.view.View logo, boolean portrait, boolean primary) {
        this.adInfo = adInfo;
        this.primary = primary;
    }
    public void setAdCallback(AdCallback callback) { this.adCallback = callback; }
    public void destroy() { destroyed = true; }
    public boolean isDestroyed() { return destroyed; }
    public AdInfo2 getAdInfo() { return adInfo; }
    public boolean isPrimary() { return primary; }
    // The played time not yet counted; reading it consumes it.
    public int getPlayedDelta() { int delta = playedDelta; playedDelta = 0; return delta; }
    public void addPlayed(int seconds) { playedDelta += seconds; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public void prepare() { prepared = true; }
    public boolean isPrepared() { return prepared; }
    public void setPageVisible(boolean pageVisible) { this.pageVisible = pageVisible; }
}
