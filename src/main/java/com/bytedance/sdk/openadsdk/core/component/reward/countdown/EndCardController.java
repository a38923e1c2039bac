/*
 * Runs an end-card reward page on top of the shared reward controller base. onInitialize registers
 * a home-key receiver and the ad with PlayableManager, and onDestroy undoes both. initViews sets
 * up the end card and reads targetReward and progressReward. onEnd compares the current count with
 * those two values to choose the bottom-bar text or show the end card. A home press sets
 * homeWatched, which gates every reportEvent call until one specific event name clears it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.openadsdk.storage.AdPlayerCheck;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardComponent;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardStepImpl;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

/**
 * 结束卡片视频
 */
public class EndCardController extends BaseRewardController {
    /**
     * 结束卡片目标奖励
     */
    public int targetReward = 0;

    /**
     * 结束卡片进度奖励
     */
    public int progressReward = 0;

    /**
     * Assigned in registerHomeWatcher; it stays null if creating the receiver throws, and
     * unregisterHomeWatcher swallows the resulting error.
     */
    private HomeWatcherReceiver homeWatcher;
    /**
     * Set by either home callback. reportEvent logs only while this is true, and it is reset only
     * after one particular event name is logged.
     */
    public boolean homeWatched = false;

    public EndCardController(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }


    @Override
    public void onInitialize() {
        super.onInitialize();
        registerHomeWatcher();
        PlayableManager.getInstance().register(this.adInfo);
    }

    /**
     * The checks run in order, so a video-source-one ad returns 5 even if AdSettings3.isValid
     * would also pass. A valid ad that is not source one returns 6, and every other ad returns 0.
     * getRewardLimit returns this value.
     */
    public static int getEndCardType(AdInfo2 adInfo) {
        if (AdMaterialUtils.isVideoSourceOne(adInfo)) {
            return 5;
        } else if (AdSettings3.isValid(adInfo)) {
            return 6;
        } else {
            return 0;
        }
    }

    @Override
    public View createContainerView() {
        return ResourceFactory.createRootView(this.activity);
    }

    @Override
    public boolean canReward() {
        return true;
    }

    @Override
    public boolean shouldPlayEndcard() {
        return true;
    }

    @Override
    public int getMaxOffset() {
        if (AdSettings3.isModeTwoReady(this.adInfo)) {
            return 0;
        }
        if (this.targetReward == 0) {
            return 0;
        }
        // The float product is capped at 27 and truncated before the current count is subtracted.
        // Example: targetReward 50, maxProgress 40 gives 50*40/100 = 20; with current count 5 the
        // result is 15, and with count 25 it is max(0, -5) = 0. Targets 100 and 60 give 60, which
        // is capped to 27.
        return Math.max(0, ((int) Math.min((this.targetReward * this.adInfo.getMaxProgress()) / 100.0f, 27.0f)) - getCurrentCount());
    }

    /**
     * 创建 endCard 视图
     */
    @Override
    public View createEndCardView() {
        // The field is set before the super call runs. For ads that are not type one-two, the
        // field keeps whatever value it already had.
        if (AdSettings3.isTypeOneTwo(adInfo)) {
            this.endCardView = new RewardJointEndCardFrameLayout(this.activity, this.adInfo);
        }
        return super.createEndCardView();
    }

    /**
     * 底部栏控制
     */
    public void refreshEndCardButton() {
        // Only flags 0, 1 and 3 are handled, and any other value leaves the bar and overlay
        // unchanged. Flag 3 hides sound and dislike but does not change overlay visibility.
        int adSettingsFlag = this.adInfo.getAdSettingsFlag();
        if (adSettingsFlag == 0) {
            this.overlayView.setVisibility(View.VISIBLE);
            this.bottomBarController.setShowSound(true);
            this.bottomBarController.setShowDislike(this.adInfo.isDislikeEnabled());
        } else if (adSettingsFlag == 1) {
            this.overlayView.setVisibility(View.VISIBLE);
            this.bottomBarController.setShowDislike(this.adInfo.isDislikeEnabled());
            if (AdSettings3.isTypeOneTwo(this.adInfo)) {
                this.bottomBarController.setShowSound(AdInfo2.isSpecialAdType(this.adInfo));
            } else {
                this.bottomBarController.setShowSound(AdPlayerCheck.canPlay(this.adInfo));
            }
        } else if (adSettingsFlag == 3) {
            this.bottomBarController.setShowSound(false);
            this.bottomBarController.setShowDislike(false);
            this.bottomBarController.setEndCardInfo(false, null, null, true, true);
        }
    }

    /**
     * 倒计时
     */
    @Override
    public boolean isCountdownEnabled() {
        // The countdown is on only for type one-two ads; the same check selects the joint end-card
        // layout and the joint card in initViews.
        return AdSettings3.isTypeOneTwo(this.adInfo);
    }

    @Override
    public void onShowEndcard(boolean adComplete) {
        super.onShowEndcard(adComplete);
        // The report is sent only if a home press was seen, because reportEvent drops events while
        // homeWatched is false.
        reportEvent(decrypt_string.decrypt(new int[]{53997, 159, 136, 153, 152, 159, 131, 178, 139, 130, 159, 136, 138, 159, 130, 152, 131, 137}));
    }


    /**
     * 底部栏控制
     */
    @Override
    public void hideBottomBar() {
        this.bottomBarController.setVisible(true);
        this.overlayView.setFrameVisibility(View.GONE);
        // Ads with valid AdSettings3 get the flag-driven layout of refreshEndCardButton. All other
        // ads show sound, and show dislike according to the ad.
        if (AdSettings3.isValid(this.adInfo)) {
            refreshEndCardButton();
        } else {
            this.bottomBarController.setShowSound(true);
            this.bottomBarController.setShowDislike(this.adInfo.isDislikeEnabled());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterHomeWatcher(this.activity);
        PlayableManager.getInstance().release(this.adInfo);
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean isSkipAllowed() {
        // Skipping needs both checks: a type one-two ad that is not the special type cannot skip.
        return AdSettings3.isTypeOneTwo(this.adInfo) && AdInfo2.isSpecialAdType(this.adInfo);
    }

    @Override
    public void onEnd() {
        if (AdSettings3.isModeTwoReady(this.adInfo)) {
            return;
        }
        // Example: target 10, progress 6. Count 12 shows the end card. Count 7 (at least progress
        // 6) uses the third branch with remaining "3". Count 4 uses the last branch, where
        // progress minus count (2) prefixes the label. If progress is at least target, the second
        // branch applies instead. setOrientation(0) runs after every branch but not after the
        // early return.
        int currentCount = getCurrentCount();
        int remaining = this.targetReward - currentCount;
        if (currentCount >= this.targetReward) {
            this.bottomBarController.setEndCardInfo(false, null, null, true, true);
            if (!AdSettings3.isModeTwoReady(this.adInfo)) {
                this.activity.showEndCard();
            }
        } else if (this.progressReward >= this.targetReward) {
            this.bottomBarController.setEndCardInfo(false, String.valueOf(remaining), null, false, false);
        } else if (currentCount >= this.progressReward) {
            this.bottomBarController.setEndCardInfo(false, String.valueOf(remaining), decrypt_string.decrypt(new int[]{27070, 123981, 124537}), false, true);
        } else {
            this.bottomBarController.setEndCardInfo(false, String.valueOf(remaining), (this.progressReward - currentCount) + decrypt_string.decrypt(new int[]{36257, 210, 121263, 122446, 65618, 66150}), false, false);
        }
        this.activity.setOrientation(0);
    }

    @Override
    public int getRewardLimit() {
        return getEndCardType(this.adInfo);
    }

    @Override
    public boolean isCloseVisible() {
        // The order matters. Any remaining reward seconds hide the close button first, then type
        // one-two ads show it. Otherwise it appears for a non-zero load type or once the progress
        // tracker has finished.
        if (getRewardSeconds() > 0) {
            return false;
        }
        if (AdSettings3.isTypeOneTwo(this.adInfo)) {
            return true;
        }
        return AdMaterialUtils.getLoadType(this.adInfo) != 0 || this.progressTracker.isFinished();
    }


    /**
     * If building the receiver or its listener throws, nothing is registered. A failed
     * registration is swallowed and leaves a receiver that was never registered. Registration uses
     * the application context, which matches the context used for unregistering.
     */
    private void registerHomeWatcher() {
        try {
            this.homeWatcher = new HomeWatcherReceiver();
            this.homeWatcher.setOnHomeListener(new HomeWatcherReceiver.OnHomeListener() {
                @Override
                public void onHomeLongPressed() {
                    EndCardController.this.homeWatched = true;
                }

                @Override
                public void onHomePressed() {
                    EndCardController.this.homeWatched = true;
                }
            });
        } catch (Throwable unused) {
            return;
        }
        String d = decrypt_string.decrypt(new int[]{12451, 194, 205, 199, 209, 204, 202, 199, 141, 202, 205, 215, 198, 205, 215, 141, 194, 192, 215, 202, 204, 205, 141, 224, 239, 236, 240, 230, 252, 240, 250, 240, 247, 230, 238, 252, 231, 234, 226, 239, 236, 228, 240});
        try {
            IntentFilter intentFilter = new IntentFilter(d);
            this.activity.getApplicationContext().registerReceiver(this.homeWatcher, intentFilter);
        } catch (Throwable unused2) {
        }
    }

    public static boolean canShowEndCard(AdInfo2 adInfo2) {
        return AdCheckHelper.canShow(adInfo2);
    }

    @Override
    public int getRemainingCount(boolean z) {
        if (AdSettings3.isModeTwoReady(this.adInfo)) {
            return 0;
        }
        if (this.targetReward == 0) {
            return 0;
        }
        // This works like getMaxOffset but caps targetReward itself at 27; the boolean argument is
        // ignored. Example: target 30, count 10 gives min(30, 27) - 10 = 17. It returns 0 before
        // initViews, while targetReward is still 0.
        return Math.max(0, ((int) Math.min(this.targetReward, 27.0f)) - getCurrentCount());
    }

    /**
     *  初始化
     *
     */
    @Override
    public void initViews() {
        // The bar stays hidden during setup. setupEndCard runs between progressTracker.start and
        // stop.
        this.bottomBarController.setVisible(false);
        this.progressTracker.start();
        this.activity.setupEndCard();
        this.progressTracker.stop();
        if (AdSettings3.isModeTwoReady(this.adInfo)) {
            this.bottomBarController.setShowDislike(true);
        }
        // These are the only assignments of the two reward thresholds, made after setup. Until
        // initViews runs, both are 0, so onEnd's count comparisons take the first branch.
        this.targetReward = AdCheckHelper.getPlayDuration(this.adInfo);
        this.progressReward = AdCheckHelper.getSortOrder(this.adInfo);
        initTracking();
        if (AdSettings3.isTypeOneTwo(this.adInfo)) {
            this.activity.showJointCard();
        }
    }

    /**
     * 点击事件
     *
     * @param view 点击的视图
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // The superclass handles the click first. Only the view with this fixed id also dismisses
        // the overlay.
        if (view.getId() == 2114387731) {
            this.overlayManager.dismiss();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The navigation bar is hidden after the superclass stop handling, and the event is then
        // reported under the home-press gate.
        this.activity.hideNavigation();
        reportEvent(decrypt_string.decrypt(new int[]{18895, 168, 160, 144, 173, 174, 172, 164, 168, 189, 160, 186, 161, 171}));
    }

    private void unregisterHomeWatcher(Context context) {
        // Runs for every ad, as registration does. Errors, including a null watcher, are swallowed.
        try {
            this.homeWatcher.setOnHomeListener(null);
            context.getApplicationContext().unregisterReceiver(this.homeWatcher);
        } catch (Throwable unused) {
        }
    }

    /**
     * Each logged event carries one map entry holding the progress tracker's elapsed time. The
     * event is passed to AdLogger with this controller's logTag.
     */
    public void reportEvent(String str) {
        if (!this.homeWatched) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        Long elapsedTime = this.progressTracker.getElapsedTime();
        hashMap.put(decrypt_string.decrypt(new int[]{44760, 188, 173, 170, 185, 172, 177, 183, 182}), elapsedTime);
        AdLogger.logEvent(this.adInfo, this.logTag, str, hashMap);
        // After this one event name is logged, the flag is cleared, so later events are dropped
        // until another home press.
        if (decrypt_string.decrypt(new int[]{45207, 229, 242, 227, 226, 229, 249, 200, 241, 248, 229, 242, 240, 229, 248, 226, 249, 243}).equals(str)) {
            this.homeWatched = false;
        }
    }

    /**
     *  页面切换
     *
     * @param isEndcard 是否是 endcard
     */
    @Override
    public void onPageChanged(boolean isEndcard) {
        super.onPageChanged(isEndcard);
    }

    @Override
    public RewardPopup.PopupResult showRewardPopup(final RewardCallback callback) {
        // When the overlay manager is already showing, the method returns a result built from
        // false and 0 and stacks no second dialog.
        if (this.overlayManager.isShowing())
            return new RewardPopup.PopupResult(false, 0, decrypt_string.decrypt(new int[]{16600}));
        this.activity.showOverlay();
        this.activity.hideNavigation();
        RewardComponent dialog = new RewardStepImpl(this.activity, this.adInfo);
        // The dialog can be closed only once the progress tracker has finished. It shows
        // getRewardAmount as the reward count.
        dialog.setCloseable(this.progressTracker.isFinished());
        dialog.setRewardCount(getRewardAmount());
        return dialog.showAndGetResult(new RewardCallback() {
            @Override
            public void onCancel() {
                // The caller's callback is optional and is checked for null in both paths.
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                }
                // Only confirming resumes the video; cancelling passes through without resuming.
                EndCardController.this.activity.resumeVideo();
            }
        });

    }
}
