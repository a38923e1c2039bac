// Stand-in for the Pangle ad SDK class BaseRewardController (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class BaseRewardController {
    public BaseRewardController() {
    }
    public BaseRewardController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {
        this.activity = p0;
        this.adInfo = p1;
    }
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController bottomBarController;
    protected com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout rewardLayout;
    public void addExtras(java.util.Map<String, Object> p0) {}
    public void addJsonExtras(org.json.JSONObject p0) {}
    public void addTrackExtras(java.util.Map<String, Object> p0) {}
    public void attachView(android.view.View p0) {}
    public boolean canClose() { return false; }
    public boolean canReward() { return false; }
    public boolean canSkip() { return false; }
    public android.view.View createContainerView() { return null; }
    public android.view.View createContentView() { return null; }
    public android.view.View createEndCardView() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout createLayout(boolean p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPrompt.PopupResult createRewardListener(com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardCallback p0) { return null; }
    public void fillJsonParams(org.json.JSONObject p0) {}
    public void fillReportParams(java.util.Map<String, Object> p0) {}
    public int getAdType() { return 0; }
    public int getMaxOffset() { return 0; }
    public int getOffset() { return 0; }
    public int getPageLimit() { return 0; }
    public int getRemainingCount() { return 0; }
    public int getRemainingCount(boolean p0) { return 0; }
    public int getRemainingTime(boolean p0) { return 0; }
    public int getRewardLimit() { return 0; }
    public int getRewardTypeId() { return 0; }
    public android.view.View getRewardView() { return null; }
    public int getStyleType() { return 0; }
    public int getSwiperDistance(boolean p0) { return 0; }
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
    public void onActivityResult(int p0, int p1, android.content.Intent p2) {}
    public void onDestroy() {}
    public void onEnd() {}
    public void onInitialize() {}
    public void onPageChanged(boolean p0) {}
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
    public void onShowEndcard(boolean p0) {}
    public void onStop() {}
    public void onVideoComplete(boolean p0) {}
    public void onVideoStatus(int p0) {}
    public void onViewAttached(android.view.View p0) {}
    public void onViewClick(android.view.View p0) {}
    public void playVideo() {}
    public void refreshState() {}
    public void releasePages() {}
    public void requestRewardInfo(boolean p0) {}
    public void resetView() {}
    public void setVisible(boolean p0) { this.vVisible = p0; }
    public void setupListeners() {}
    public void setupRewardDialog() {}
    public boolean shouldPlayEndcard() { return false; }
    public void showEndCardIfNeeded() {}
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult showRewardPopup(com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardCallback p0) { return null; }
    public void showSwiper() {}
    public boolean showsCloseButton() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult startPlayback(com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardCallback p0) { return null; }
    public void updateViewVisibility() {}
    private boolean vVisible;
}
