/*
 * A reward controller, not an Android Activity, that gates a reward behind a short countdown. Its
 * VideoProgressListener is handed to both tracker managers and to the BottomBar, and routes their
 * start, progress, completion, restart and close events back into this controller. initListeners
 * arms rewardPending when the ad's start delay is nonzero. Each onEnd then calls tickRewardCheck,
 * which checks whether the trigger point is reached (setting playableReady) and counts
 * remainingSeconds down from 4. At zero, rewardGranted is set, which lets shouldIntercept start
 * playback and changes getPlayState. The flags are atomics shared with the listener callbacks.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSwitchConfig;
import com.bytedance.sdk.openadsdk.core.appinfo.RewardFlags;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.bottombar.BottomBar;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class PlayerActivity extends BaseRewardController {

    private final int minRewardSeconds = 4;
    /**
     * The countdown starts at minRewardSeconds and is never reset in this class, so it can run
     * down only once per instance.
     */
    private long remainingSeconds = minRewardSeconds;
    private final AtomicBoolean rewardPending = new AtomicBoolean();
    private final AtomicBoolean  playableReady = new AtomicBoolean();
    private final AtomicBoolean rewardGranted = new AtomicBoolean();
    private final AtomicBoolean finishRequested = new AtomicBoolean();
    private final VideoProgressListener videoListener;
    /**
     * Written by onVideoProgress and read back through the listener's getPosition.
     */
    public final AtomicLong currentPosition = new AtomicLong();
    private BottomBar sceneFrameManager;

    public PlayerActivity(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
        this.videoListener = new VideoProgressListener() {
            @Override
            public void onVideoStart() {
                // Starting the video pauses this controller, records finishRequested, which
                // isFinishRequested later reports, and shows the end card.
                PlayerActivity.this.onPause();
                PlayerActivity.this.finishRequested.set(true);
                PlayerActivity.this.activity.showEndCard();
            }

            @Override
            public boolean shouldIntercept() {
                // Interception happens only after the countdown has granted the reward or when the
                // ad autoplays. In every other case the method returns false and starts nothing.
                if (!PlayerActivity.this.rewardGranted.get() && !AdSwitchConfig.isAutoPlay(PlayerActivity.this.adInfo)) {
                    return false;
                }
                PlayerActivity.this.startPlayback();
                return true;
            }

            @Override
            public void onVideoProgress(long position, long duration) {
                PlayerActivity.this.videoController.setCurrentPosition(position);
                PlayerActivity.this.onProgressUpdate();
                PlayerActivity.this.currentPosition.set(position);
            }

            @Override
            public long getPosition() {
                return PlayerActivity.this.currentPosition.get();
            }

            @Override
            public int getPlayState() {
                // Returns 1 while the reward is granted and 2 otherwise, including after
                // onVideoComplete clears the grant.
                return PlayerActivity.this.rewardGranted.get() ? 1 : 2;
            }

            @Override
            public void onVideoComplete() {
                // Clearing the grant stops later shouldIntercept calls from starting playback
                // unless the ad autoplays. The video is resumed only when closing is not allowed.
                PlayerActivity.this.rewardGranted.set(false);
                PlayerActivity.this.overlayView.setVisibility(View.GONE);
                if (!PlayerActivity.this.isCloseAllowed()) {
                    PlayerActivity.this.activity.resumeVideo();
                }
                PlayerActivity.this.activity.onVideoComplete();
            }

            @Override
            public boolean isFinishRequested() {
                return PlayerActivity.this.finishRequested.get();
            }

            @Override
            public void onVideoRestart() {
                // A restart clears rewardPending, so tickRewardCheck no longer checks the
                // threshold or advances the countdown.
                PlayerActivity.this.clearRewardPending();
            }

            @Override
            public void onVideoResume() {
                PlayerActivity.this.activity.resumeVideo();
            }

            @Override
            public boolean isPlayerReady() {
                return PlayerActivity.this.overlayManager.isPlayerReady();
            }

            @Override
            public void onVideoClose() {
                TTBaseVideoActivity tTBaseVideoActivity = PlayerActivity.this.activity;
                if (tTBaseVideoActivity != null) {
                    tTBaseVideoActivity.finishVideo();
                }
            }

            @Override
            public Map<String, Object> getExtras() {
                // A new map is built on every call.
                Map<String, Object> extras = new HashMap<>();
                extras.put(decrypt_string.decrypt(new int[]{25339, 137, 158, 157, 158, 137}), decrypt_string.decrypt(new int[]{63456, 137, 142, 191, 150, 137, 132, 133, 143}));
                return extras;
            }
        };
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // This relies on sceneFrameManager, which is assigned only in initListeners.
        this.overlayView.setVisibility(View.VISIBLE);
        this.activity.showOverlay();
        this.sceneFrameManager.fadeOutTarget();
        this.activity.setPlayerState(2);
    }

    /**
     * 倒计时递减
     */
    private void onCountdownTick() {
        if (!this.playableReady.get()) {
            return;
        }
        // Example with the start value 4: ticks leave 3, 2 and 1, and each updates the bar. The
        // fourth tick reaches 0, sets the grant and sends one report, to trackerManager if closing
        // is allowed and otherwise to endCardTrackerManager. Later ticks go negative and do
        // nothing.
        long remaining = this.remainingSeconds - 1;
        this.remainingSeconds = remaining;
        if (remaining == 0) {
            this.sceneFrameManager.setCountdown(this.remainingSeconds);
            this.rewardGranted.set(true);
            if (isCloseAllowed()) {
                this.sceneFrameManager.sendReport(this.trackerManager);
            } else {
                this.sceneFrameManager.sendReport(this.endCardTrackerManager);
            }
        } else if (remaining > 0) {
            this.sceneFrameManager.setCountdown(this.remainingSeconds);
        }
    }

    /**
     * 播放器ready
     */
    private void markPlayableReady() {
        // Once set, checkRewardProgress returns immediately and onCountdownTick starts counting.
        this.playableReady.set(true);
        this.sceneFrameManager.showBar();
    }

    /**
     * 清除奖励回调
     */
    private void clearRewardPending() {
        this.rewardPending.set(false);
    }

    /**
     * 进度回调中检查倒计时
     */
    private void tickRewardCheck() {
        if (!this.rewardPending.get()) {
            return;
        }
        checkRewardProgress();
        onCountdownTick();
    }


    /**
     * 初始化控制
     */
    @Override
    public void initListeners() {
        // Either tracker manager may be null. Each one present gets the same listener on both its
        // TimeTracker and its MapEventTracker.
        if (this.trackerManager != null) {
            this.trackerManager.get(TimeTracker.class).setVideoListener(this.videoListener);
            this.trackerManager.get(MapEventTracker.class).setVideoController(this.videoListener);
        }
        if (this.endCardTrackerManager != null) {
            this.endCardTrackerManager.get(TimeTracker.class).setVideoListener(this.videoListener);
            this.endCardTrackerManager.get(MapEventTracker.class).setVideoController(this.videoListener);
        }
        this.sceneFrameManager = new BottomBar(this.activity, this.adInfo, this.videoListener);
        this.sceneFrameManager.addBackground(this.activity.getSceneFrames().getSceneFrameContainer(), this.activity.getSceneFrames().getSceneFrame());
        // A start delay of 0 leaves rewardPending false, so no threshold check or countdown runs
        // from onEnd.
        this.rewardPending.set(AdSwitchConfig.getStartDelay(this.adInfo) != 0);
        if (this.rewardPending.get()) {
            initTracking();
            this.rewardPrepared = true;
        }
    }

    @Override
    public void onProgressUpdate() {
        super.onProgressUpdate();
        // rewardPrepared is cleared on every update. Position is in milliseconds: 12500 ms becomes
        // 12 seconds, which meets a skip threshold of 10. A completed video shows fixed text and
        // returns. An unfinished video shows the remaining count. A finished but incomplete video
        // leaves the bar unchanged.
        this.rewardPrepared = false;
        boolean shouldShow = ((int) (this.videoController.getPosition() / 1000)) >= this.skipThreshold || this.activity.isSkipUnlocked();
        if (this.videoController.isCompleted()) {
            this.bottomBarController.setEndCardInfo(false, null, decrypt_string.decrypt(new int[]{25848, 125195, 125759}), false, true);
            return;
        }
        int remainingCount = this.videoController.getRemainingCount();
        if (!this.videoController.isFinished()) {
            this.bottomBarController.setEndCardInfo(false, remainingCount + decrypt_string.decrypt(new int[]{57631, 108}), shouldShow ? decrypt_string.decrypt(new int[]{3279, 98620, 99080}) : decrypt_string.decrypt(new int[]{43630}), false, shouldShow);
        }
    }

    @Override
    public boolean canReward() {
        return true;
    }

    @Override
    public boolean isSkipAllowed() {
        return true;
    }

    @Override
    public boolean shouldPlayEndcard() {
        return true;
    }

    /**
     * 底部栏控制
     */
    @Override
    public void hideBottomBar() {
        this.overlayView.setVisibility(View.GONE);
        this.overlayView.setFrameVisibility(View.VISIBLE);
        this.bottomBarController.setShowSound(true);
        this.bottomBarController.setDislikeLeft(true);
        this.bottomBarController.setShowDislike(true);
        this.bottomBarController.setVisible(true);
        this.activity.updateLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.bottomBarController.setEndCardInfo(false, decrypt_string.decrypt(new int[]{9498, 97356, 96171, 96488, 114076, 95948}), decrypt_string.decrypt(new int[]{9622, 108645, 109137}), false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.bottomBarController.setEndCardInfo(false, decrypt_string.decrypt(new int[]{15335, 90801, 92502, 91669, 107361, 92209}), decrypt_string.decrypt(new int[]{30640, 129603, 129143}), false, true);
    }

    @Override
    public void onEnd() {
        // The countdown step runs before the mode check, so it advances even when the mode is
        // disabled.
        tickRewardCheck();
        if (!AdConfigs.isEnabledForMode(this.adInfo)) {
            return;
        }
        this.activity.setOrientation(0);
        // The reward value is 0 once the count exceeds the target or the reward has finished;
        // otherwise it is getRewardAmount.
        if (getCurrentCount() > getTargetCount() || this.rewardFinished) {
            RewardFlags.rewardValue = 0;
        } else {
            RewardFlags.rewardValue = getRewardAmount();
        }
    }

    @Override
    public VideoProgressListener getVideoProgressListener() {
        return this.videoListener;
    }

    @Override
    public boolean isCountdownEnabled() {
        return true;
    }

    @Override
    public boolean isPortraitEnabled() {
        return true;
    }

    public static boolean isRewardEnabled(AdInfo2 adInfo) {
        return AdSwitchConfig.isEligible(adInfo);
    }

    /**
     * 激励视频触发条件
     */
    public void checkRewardProgress() {
        if (this.playableReady.get()) {
            return;
        }
        int position = (int) this.videoController.getPosition();
        int duration = (int) this.videoController.getDuration();
        // Mode 1 triggers at endDelay seconds but compares against 1000*defaultSeconds instead of
        // the playback position. Mode 2 triggers at a percentage of duration: 30000 ms at 50 gives
        // 30000*0.001*0.01*50 = 15 s. Mode 3 uses getRewardSeconds immediately. Any other value
        // does nothing.
        int startDelay = AdSwitchConfig.getStartDelay(this.adInfo);
        if (startDelay != 1) {
            if (startDelay != 2) {
                if (startDelay != 3) {
                    return;
                }
                checkRewardThreshold(getRewardSeconds(), duration, position, true);
                return;
            }
            checkRewardThreshold((int) ((((duration * 0.001f) * 0.01f) * AdSwitchConfig.getEndDelay(this.adInfo))), duration, position, false);
            return;
        }
        checkRewardThreshold(AdSwitchConfig.getEndDelay(this.adInfo), duration, 1000L * this.defaultSeconds, false);
    }

    /**
     * 满足条件时开始倒计时
     */
    private void checkRewardThreshold(int triggerSeconds, long duration, long position, boolean immediate) {
        // In the immediate path, the reward is ready only for 3 seconds or less. For example, 2
        // marks it ready, while 5 can never trigger through this path.
        if (immediate) {
            if (triggerSeconds <= 3) {
                markPlayableReady();
                return;
            }
            return;
        }
        // Triggers under one second or past the end of the video are ignored.
        if (triggerSeconds < 1 || triggerSeconds * 1000L > duration) {
            return;
        }
        long timeToTrigger = (triggerSeconds * 1000L) - position;
        // The reward becomes ready only when the trigger point lies 1 to 3200 ms ahead of the
        // position. With a 15 s trigger, position 12500 (2500 ahead) qualifies, position 11000
        // (4000 ahead) is too early, and position 15000 (0) is rejected.
        if (timeToTrigger <= 0 || Math.abs(timeToTrigger) > 3200) {
            return;
        }
        markPlayableReady();
    }

    public static int getCountdownSeconds(AdInfo2 adInfo) {
        // Returns 10 for every ad; getRewardLimit reports this value.
        return 10;
    }

    @Override
    public int getRewardLimit() {
        return getCountdownSeconds(this.adInfo);
    }
}
