/*
 * The simplest reward controller: it always allows rewards, skipping and the end card, and turns
 * the countdown on or off based on the playable flag and the ad's retry and template values. onEnd
 * either shows the remaining count and keeps going, or zeroes the reward value and closes via
 * closeAfterReward. The bottom bar layout depends on isSwipeable, and every resume re-runs
 * initListeners.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.appinfo.RewardFlags;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController;
import com.common.decrypt_string;

public class SimpleRewardController extends BaseRewardController {
    public SimpleRewardController(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    @Override
    public boolean isEndCardEnabled() {
        return true;
    }

    @Override
    public boolean canReward() {
        return true;
    }

    @Override
    public boolean shouldPlayEndcard() {
        return canReward();
    }

    @Override
    public boolean isCountdownEnabled() {
        // With playable enabled, only a retry count of 2 combined with template 3 or 7 turns the
        // countdown off. For example, retry 2 with template 5, or retry 1 with template 3, both
        // return true.
        if (!this.playableEnabled) {
            return false;
        }
        if (this.adInfo.getMaxRetryCount() == 2 && this.adInfo.getTemplateType() == 3) {
            return false;
        }
        return this.adInfo.getMaxRetryCount() != 2 || this.adInfo.getTemplateType() != 7;
    }

    /**
     * 底部栏控制
     *
     */
    @Override
    public void hideBottomBar() {
        // A swipeable page hides the overlay, its frame and the bottom bar entirely. Otherwise all
        // are shown, sound is enabled and the layout is refreshed.
        if (isSwipeable()) {
            this.overlayView.setVisibility(View.GONE);
            this.overlayView.setFrameVisibility(View.GONE);
            this.bottomBarController.setVisible(false);
            this.bottomBarController.setShowDislike(false);
        } else {
            this.overlayView.setVisibility(View.VISIBLE);
            this.overlayView.setFrameVisibility(View.VISIBLE);
            this.bottomBarController.setShowSound(true);
            this.bottomBarController.setShowDislike(this.adInfo.isDislikeEnabled());
            this.activity.updateLayout();
        }
    }

    /**
     * 底部栏
     */
    @Override
    public void onShow() {
        super.onShow();
        this.bottomBarController.setShowDislike(this.adInfo.isDislikeEnabled());
        this.bottomBarController.setShowSound(true);
        this.overlayView.setFrameVisibility(View.VISIBLE);
        this.overlayView.setVisibility(View.VISIBLE);
        this.activity.updateLayout();
    }

    @Override
    public void onEnd() {
        if (!AdConfigs.isEnabledForMode(this.adInfo)) {
            return;
        }
        // These two flags are always opposites. In the branch below, rewardEnabled also requires
        // skipAvailable.
        boolean rewardEnabled = !AdConfigs.isLegacyMode();
        boolean legacyMode = AdConfigs.isLegacyMode();
        this.activity.setOrientation(0);
        // The remaining count for true becomes the reward value and the tracked count, while the
        // count for false is used in the bar text. Skipping needs a count strictly above
        // skipThreshold, unless the activity has unlocked skip.
        if (getCurrentCount() <= getTargetCount() && !this.rewardFinished) {
            int displayCount = getRemainingCount(true);
            int displayCount2 = getRemainingCount(false);
            RewardFlags.rewardValue = displayCount;
            boolean skipAvailable = getCurrentCount() > this.skipThreshold || this.activity.isSkipUnlocked();
            if (rewardEnabled && skipAvailable) {
                rewardEnabled = true;
            } else {
                rewardEnabled = false;
            }
            this.bottomBarController.setEndCardInfo(this.playableEnabled, displayCount2 + decrypt_string.decrypt(new int[]{2602, 89}) + (this.playableEnabled ? decrypt_string.decrypt(new int[]{60912, 113150, 114207, 95606, 114214, 111782, 114497}) : decrypt_string.decrypt(new int[]{63485})), rewardEnabled ? decrypt_string.decrypt(new int[]{58808, 92235, 92799}) : decrypt_string.decrypt(new int[]{63485}), legacyMode && skipAvailable, skipAvailable);
            updateRewardCount(displayCount);
            return;
        }
        // Past the target, or once the reward has finished, the reward value is zeroed, the bar
        // shows the final state, and the activity closes after the reward.
        RewardFlags.rewardValue = 0;
        BottomBarController bottomBarController = this.bottomBarController;
        boolean z3 = this.playableEnabled;
        String decrypt = z3 ? decrypt_string.decrypt(new int[]{32636, 124922, 76970, 73068, 77283}) : decrypt_string.decrypt(new int[]{63485});
        String decrypt2 = rewardEnabled ? decrypt_string.decrypt(new int[]{58808, 92235, 92799}) : decrypt_string.decrypt(new int[]{63485});
        bottomBarController.setEndCardInfo(z3, decrypt, decrypt2, legacyMode, true);
        this.activity.closeAfterReward();
    }

    @Override
    public int getRewardLimit() {
        return getRewardType(this.adInfo);
    }

    @Override
    public boolean isSkipAllowed() {
        return true;
    }

    @Override
    public void onResumeVideo() {
        super.onResumeVideo();
        // initListeners runs after the superclass resume on every resume, not only the first.
        initListeners();
    }

    public static boolean isSkipAllowed(AdInfo2 adInfo) {
        return true;
    }

    public static int getRewardType(AdInfo2 adInfo) {
        // Returns 1 for every ad; getRewardLimit reports this value.
        return 1;
    }
}
