// Stand-in for the Pangle ad SDK class DrawVideoItem: the video page view of a reward video pager.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardVideoPager;

public class DrawVideoItem {
    private RewardVideoPager.PageCallback callback;
    private boolean current;
    private boolean active;
    private boolean scrollLocked;
    private boolean paused;
    private long playDuration;

    public DrawVideoItem() {
    }
    public void bindView(android.view.View rootView) {}
    public Long getPlayDuration() { return playDuration; }
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public boolean isActive() { return active; }
    public boolean isScrollLocked() { return scrollLocked; }
    public void onPause() { paused = true; }
    public void onResume() { paused = false; }
    public boolean isPaused() { return paused; }
    public void onVisibilityChanged(boolean visible) {}
    public void setCallback(RewardVideoPager.PageCallback callback) { this.callback = callback; }
    public RewardVideoPager.PageCallback getCallback() { return callback; }
    public void setCurrent(boolean current) { this.current = current; }
    public boolean isCurrent() { return current; }
    // Playback of the page tells its callback when it starts and ends.
    public void start() {
        active = true;
        if (callback != null) callback.onPageStart();
    }
    public void end(long duration) {
        active = false;
        playDuration = duration;
        if (callback != null) callback.onPageEnd();
    }
}
