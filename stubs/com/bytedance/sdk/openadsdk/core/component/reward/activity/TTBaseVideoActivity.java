// Stand-in for the Pangle ad SDK class TTBaseVideoActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public TTBaseVideoActivity() {
    }
    public void finishActivity(int code) {}
    public void finishAd(boolean p0, boolean p1) {}
    public void finishVideo() {}
    public Object getClickExtras() { return null; }
    private final java.util.Map<String, Object> eventExtras = new java.util.HashMap<>();
    public java.util.Map<String, Object> getEventExtras() { return eventExtras; }
    public com.bytedance.sdk.openadsdk.core.tracker.EventTracker getEventTracker() { return com.bytedance.sdk.openadsdk.core.tracker.EventTracker.getInstance(); }
    public java.util.Map<String,Object> getExtraInfo() { return null; }
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public android.os.Handler getMainHandler() { return mainHandler; }
    private com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardController playController;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardController getPlayController() { return playController; }
    public void setPlayController(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardController playController) { this.playController = playController; }
    public Object getPlayer() { return null; }
    public RewardController getRewardController() { return null; }
    public VideoManager getVideoManager() { return null; }
    public interface VideoManager {
        long getCurrentPosition();
        int getProgress();
    }
    public interface RewardController {
        Integer getAdType();
        void fillJson(org.json.JSONObject json);
        void fillMap(java.util.Map<String, Object> map);
    }
    public void notifyDownload(int status) {}
    private final SceneFrames sceneFrames = new SceneFrames();
    public SceneFrames getSceneFrames() { return sceneFrames; }
    // The container of the video frame and the frame itself, made on first use.
    public class SceneFrames {
        private android.widget.FrameLayout container;
        private android.view.View frame;
        public android.view.ViewGroup getSceneFrameContainer() {
            if (container == null) container = new android.widget.FrameLayout(TTBaseVideoActivity.this);
            return container;
        }
        public android.view.View getSceneFrame() {
            if (frame == null) {
                frame = new android.view.View(TTBaseVideoActivity.this);
                getSceneFrameContainer().addView(frame);
            }
            return frame;
        }
    }
    private boolean endCardShown;
    private boolean overlayShown;
    private boolean skipUnlocked;
    private int orientation = -1;
    private int layoutUpdates;
    public void showEndCard() { endCardShown = true; }
    private boolean controlsVisible;
    private int closeState = -1;
    public void setControlsVisible(boolean visible, boolean animate) { controlsVisible = visible; }
    public boolean isControlsVisible() { return controlsVisible; }
    public void updateCloseState(int state) { closeState = state; }
    public int getCloseState() { return closeState; }
    public android.os.Handler getUiHandler() { return mainHandler; }
    private int status = -1;
    private boolean skipEarly;
    public void updateStatus(int newStatus) { status = newStatus; }
    public int getStatus() { return status; }
    public void onCountdownFinished() {}
    public void setSkipEarly(boolean enabled) { skipEarly = enabled; }
    public boolean canSkipEarly() { return skipEarly; }
    private boolean jointCardShown;
    private boolean navigationHidden;
    public void setupEndCard() {}
    public void showJointCard() { jointCardShown = true; }
    public boolean isJointCardShown() { return jointCardShown; }
    public void hideNavigation() { navigationHidden = true; }
    public boolean isNavigationHidden() { return navigationHidden; }
    private boolean playbackPaused;
    private boolean endcardShowing;
    public void showEndcard(boolean animate, boolean swipeable) { endcardShowing = true; }
    public boolean isEndcardShowing() { return endcardShowing; }
    public void pausePlayback() { playbackPaused = true; }
    public boolean isPlaybackPaused() { return playbackPaused; }
    private int rewardVerified = -1;
    private boolean videoPaused;
    private int playProgress;
    private com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding trackerBinding;
    public void onRewardVerified(int verified) { rewardVerified = verified; }
    public int getRewardVerified() { return rewardVerified; }
    public void pauseVideo() { videoPaused = true; }
    public boolean isVideoPaused() { return videoPaused; }
    public void bindTracker(com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding binding) { trackerBinding = binding; }
    public void updatePlayProgress(int progress, boolean complete) { playProgress = progress; }
    public int getPlayProgress() { return playProgress; }
    private boolean dialogShowing;
    private int rewardState = -1;
    private boolean rewardVerifiedFlag;
    public void onDialogShow() { dialogShowing = true; }
    public void onDialogDismiss() { dialogShowing = false; }
    public boolean isDialogShowing() { return dialogShowing; }
    public void setPlayState(boolean playing, boolean fromStart) {}
    public com.bytedance.sdk.openadsdk.core.tracker.EventTracker getEventReporter() { return getEventTracker(); }
    public java.util.Map<String, Object> getEventParams() { return eventExtras; }
    public void updateRewardState(int state) { rewardState = state; }
    public int getRewardState() { return rewardState; }
    public void onRewardVerified() { rewardVerifiedFlag = true; }
    public boolean isRewardVerifiedFlag() { return rewardVerifiedFlag; }
    public void closeAfterReward() { finishAd(true, true); finish(); }
    public boolean isEndCardShown() { return endCardShown; }
    public void resumeVideo() {}
    public void onVideoComplete() {}
    public void showOverlay() { overlayShown = true; }
    public void setPlayerState(int playerState) {}
    public void setSkipUnlocked(boolean unlocked) { skipUnlocked = unlocked; }
    public boolean isSkipUnlocked() { return skipUnlocked; }
    public void updateLayout() { layoutUpdates++; }
    public void setOrientation(int newOrientation) { orientation = newOrientation; }
    public int getOrientation() { return orientation; }
    public void onResumeVideo(long duration, boolean flag) {}
    public void pauseCountdownTimer() {}
    public void replay() {}
    public void restoreAudio() {}
    public void resumePlayback() { playbackPaused = false; }
    public void scheduleCountdownTick(long time) {}
    public void setMuteState(boolean muteState) { this.vMuteState = muteState; }
    public void setTopBarVisibility(int topBarVisibility) { this.vTopBarVisibility = topBarVisibility; }
    public boolean shouldReportExtra() { return false; }
    public void startCountdownTimer(int countdown) {}
    private boolean vMuteState;
    private int vTopBarVisibility;
}
