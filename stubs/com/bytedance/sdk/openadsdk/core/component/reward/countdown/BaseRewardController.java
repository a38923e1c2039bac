// Stand-in for the Pangle ad SDK class BaseRewardController (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class BaseRewardController {
    public BaseRewardController() {
    }
    public BaseRewardController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
        if (activity != null) {
            this.overlayView = new RewardOverlayView(activity);
            this.bottomBarController = new com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController(activity);
            this.rewardBar = this.bottomBarController;
            this.rewardComponent = activity;
        }
    }
    protected com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController rewardBar;
    protected RewardVideoState videoController = new RewardVideoState();
    protected RewardOverlayView overlayView;
    protected RewardOverlayManager overlayManager = new RewardOverlayManager();
    protected com.bytedance.sdk.openadsdk.core.render.AdSlotInfo trackerManager;
    protected com.bytedance.sdk.openadsdk.core.render.AdSlotInfo endCardTrackerManager;
    protected boolean rewardPrepared;
    protected int skipThreshold;
    protected boolean rewardFinished;
    protected int defaultSeconds;
    protected int currentCount;
    protected int targetCount;
    protected int rewardAmount;
    protected int rewardSeconds;
    protected boolean tracking;
    protected boolean playableEnabled;
    protected String source;
    protected String logTag;
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity rewardComponent;
    protected boolean pageActive;
    protected RewardEventSender eventSender = new RewardEventSender();
    protected android.view.View logo;
    protected com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem.AdCallback callback;
    protected float screenWidth;
    protected float screenHeight;
    protected int totalCount;
    protected int playedCount;
    protected int skipSeconds;
    protected RewardPreloader preloader = new RewardPreloader();
    protected boolean setupFinished;
    public void finishSetup() { setupFinished = true; }
    public float[] getDefaultScreenSize() {
        android.util.DisplayMetrics metrics = activity == null ? null : activity.getResources().getDisplayMetrics();
        return metrics == null ? new float[]{0f, 0f} : new float[]{metrics.widthPixels, metrics.heightPixels};
    }
    public int getPlayedCount() { return playedCount; }
    public int getSkipSeconds(boolean clamp) { return clamp ? Math.max(0, skipSeconds) : skipSeconds; }
    public void setSkipSeconds(int seconds) { this.skipSeconds = seconds; }
    protected com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout layout;
    protected com.bytedance.sdk.openadsdk.core.render.AdSlotInfo cardTrackerManager;
    protected com.bytedance.sdk.openadsdk.core.render.AdSlotInfo viewTrackerManager;
    protected int viewType;
    protected RewardSkipView skipView = new RewardSkipView();
    protected RewardLayoutController layoutController = new RewardLayoutController();
    protected RewardProgressTracker rewardState = new RewardProgressTracker();
    protected com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo interactionInfo;
    protected int playedTime;
    protected boolean countdownHidden;
    public int getPlayedTime() { return playedTime; }
    public boolean isCountdownHidden() { return countdownHidden; }
    protected org.json.JSONObject renderConfig;
    protected com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem.Listener endcardListener;
    protected float ratioWidth;
    protected float ratioHeight;
    protected final java.util.Map<String, Object> dialogParams = new java.util.HashMap<>();
    public java.util.Map<String, Object> getDialogParams() { return dialogParams; }
    protected RewardProgressTracker progressTracker = new RewardProgressTracker();
    protected int orientation;
    protected boolean portrait;
    protected boolean endCardShown;
    protected RewardCountdownLayout countdownLayout = new RewardCountdownLayout();
    protected int currentTime;
    protected int maxTime;
    protected int playState;
    protected int countdown;
    public int getCurrentTime() { return currentTime; }
    public int getMaxTime() { return maxTime; }
    public int getPlayState() { return playState; }
    public void updateCountdown(int seconds) { this.countdown = seconds; }
    protected RewardAudioController audioController = new RewardAudioController();
    public void updateRewardCount(int count) { this.rewardAmount = count; }
    public boolean isCloseAllowed() { return canClose(); }
    public void initTracking() { tracking = true; }
    public int getCurrentCount() { return currentCount; }
    public int getTargetCount() { return targetCount; }
    public int getRewardAmount() { return rewardAmount; }
    public int getRewardSeconds() { return rewardSeconds; }
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController bottomBarController;
    protected com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout rewardLayout;
    protected long playProgress;
    protected String playAgainText;
    public String getPlayAgainText() { return playAgainText; }
    public long getPlayProgress() { return playProgress; }
    public void addExtras(java.util.Map<String, Object> map) {}
    public void addJsonExtras(org.json.JSONObject json) {}
    public void addTrackExtras(java.util.Map<String, Object> map) {}
    public void attachView(android.view.View view) {}
    public boolean canClose() { return false; }
    public boolean canReward() { return false; }
    public boolean canSkip() { return false; }
    public android.view.View createContainerView() { return null; }
    public android.view.View createContentView() { return null; }
    protected android.view.View endCardView;
    public android.view.View createEndCardView() { return endCardView; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout createLayout(boolean portrait) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult createRewardListener(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback callback) { return null; }
    public void fillJsonParams(org.json.JSONObject json) {}
    public void fillReportParams(java.util.Map<String, Object> params) {}
    public int getAdType() { return 0; }
    public int getMaxOffset() { return 0; }
    public int getOffset() { return 0; }
    public int getPageLimit() { return 0; }
    public int getRemainingCount() { return 0; }
    // What is left to the target count; with the flag, never below zero.
    public int getRemainingCount(boolean nonNegative) { int left = targetCount - currentCount; return nonNegative ? Math.max(0, left) : left; }
    // The time left before the maximum; with the flag, never below zero.
    public int getRemainingTime(boolean useCountMode) { int left = maxTime - currentTime; return useCountMode ? Math.max(0, left) : left; }
    public int getRewardLimit() { return 0; }
    public int getRewardTypeId() { return 0; }
    public android.view.View getRewardView() { return null; }
    public int getStyleType() { return 0; }
    public int getSwiperDistance(boolean portrait) { return 0; }
    public com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener getVideoProgressListener() { return null; }
    public android.view.View getView() { return null; }
    public int getWatchedTotal() { return 0; }
    public boolean hasEndCard() { return false; }
    public void hideBottomBar() {}
    public void initBottomBar() {}
    public void initListeners() {}
    public void initPages() {}
    public void initSwiper() {}
    public void initViews() {}
    public boolean isAutoPlay() { return false; }
    public boolean isBackBlocked() { return false; }
    public boolean isCloseVisible() { return false; }
    public boolean isCountdownEnabled() { return false; }
    public boolean isDialogShowing() { return false; }
    public boolean isEndCardEnabled() { return false; }
    public boolean isFullScreenEnabled() { return false; }
    public boolean isMuted() { return false; }
    public boolean isPlayableEnabled() { return false; }
    public boolean isPortraitEnabled() { return false; }
    public boolean isRewardEnabled() { return false; }
    public boolean isSkipAllowed() { return false; }
    public boolean isSkipEnabled() { return false; }
    public boolean isSwipeable() { return false; }
    public boolean isVideoPlayable() { return false; }
    public boolean isVideoPortrait() { return false; }
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {}
    public void onDestroy() {}
    public void onEnd() {}
    public void onInitialize() {}
    public void onPageChanged(boolean isEndcard) {}
    public void onPageHide() {}
    public void onPageShow() {}
    public void onPageStarted() {}
    public void onPause() {}
    public void onPauseVideo() {}
    public void onPlayEnd() {}
    public void onProgressUpdate() {}
    public void onResume() {}
    public void onResumeVideo() {}
    public void onShow() {}
    public void onShowEndcard(boolean isBreak) {}
    public void onStop() {}
    public void onVideoComplete(boolean isBreak) {}
    public void onVideoStatus(int status) {}
    public void onViewAttached(android.view.View view) {}
    public void onViewClick(android.view.View view) {}
    public void playVideo() {}
    public void refreshState() {}
    public void releasePages() {}
    public void requestRewardInfo(boolean isFullScreen) {}
    public void resetView() {}
    public void setVisible(boolean visible) { this.vVisible = visible; }
    public void setupListeners() {}
    public void setupRewardDialog() {}
    public boolean shouldPlayEndcard() { return false; }
    public void showEndCardIfNeeded() {}
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult showRewardPopup(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback callback) { return null; }
    public void showSwiper() {}
    public boolean showsCloseButton() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult startPlayback(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback callback) { return null; }
    public void updateViewVisibility() {}
    private boolean vVisible;
}
