/*
 * Reward-video controller that builds its container view with ResourceFactory according to
 * orientation and ad type. It allows rewards, skipping and a close button. It drives a countdown
 * in the bottom bar when play ends. onPlayEnd has two paths: once the current time passes the
 * maximum, or the end card has been shown, the countdown is set to zero and the activity is told
 * it finished. Otherwise the remaining time goes into RewardFlags.currentCountdown, the bottom bar
 * text and the countdown layout.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.DefaultRewardLayout;
import com.bytedance.sdk.openadsdk.core.runtime.RewardFlags;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.bytedance.sdk.openadsdk.tools.AdFeatureChecker;
import com.common.decrypt_string;

public class DefaultEndcard extends BaseRewardController {

    public DefaultEndcard(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);

    }

    @Override
    public View createContainerView() {
        // Orientation 2 uses the landscape builders and any other value uses portrait. Ad types 3
        // and 33 get their own layouts; every other type gets the default view.
        if (orientation == 2) {
            switch (adInfo.getAdType()) {
                case 3:
                    return ResourceFactory.createLandscapeViewType3(activity);
                case 33:
                    return ResourceFactory.createLandscapeViewType33(activity);
                default:
                    return ResourceFactory.createLandscapeView(activity);
            }
        } else {
            switch (adInfo.getAdType()) {
                case 3:
                    return ResourceFactory.createPortraitViewType3(activity);
                case 33:
                    return ResourceFactory.createPortraitViewType33(activity);
                default:
                    return ResourceFactory.createPortraitView(activity);
            }
        }
    }

    @Override
    public boolean shouldPlayEndcard() {
        return true;
    }

    @Override
    public boolean isSkipAllowed() {
        // While the countdown layout is showing, skipping waits for it to report finished; when it
        // is not showing, skipping is allowed.
        if (countdownLayout.isShowing()) {
            return countdownLayout.isFinished();
        }
        return true;
    }

    @Override
    public boolean showsCloseButton() {
        return true;
    }

    @Override
    public boolean canReward() {
        return true;
    }

    @Override
    public void onPlayEnd() {
        super.onPlayEnd();
        // Ads without a countdown get only the base handling and leave the bottom bar unchanged.
        if (!AdConfigs.hasCountdown(adInfo)) {
            return;
        }
        activity.updateStatus(0);
        int position = getCurrentTime();
        int duration = getMaxTime();
        String suffix = decrypt_string.decrypt(new int[]{14975});

        // Example: position 31 with duration 30 takes this branch even before the end card is
        // shown; position 10 with duration 30 and no end card goes to the else branch.
        if (position > duration || endCardShown) {
            RewardFlags.currentCountdown = 0;
            boolean isPortrait = this.portrait;
            String defaultSuffix = isPortrait ? decrypt_string.decrypt(new int[]{37952, 68806, 116630, 128592, 116447}) : suffix;
            bottomBarController.setEndCardInfo(isPortrait, defaultSuffix, null, true, true);
            activity.onCountdownFinished();
            // The countdown text is only rewritten when the play state is 7.
            if (countdownLayout != null && getPlayState() == 7) {
                countdownLayout.updateText(decrypt_string.decrypt(new int[]{25287, 247}), position, 0, false);
            }
        } else {
            // The value from getRemainingTime(true) feeds the shared counter and updateCountdown.
            // getRemainingTime(false) is the number shown in the text, and the two may differ.
            int countdownTime = getRemainingTime(true);
            int displayTime = getRemainingTime(false);
            RewardFlags.currentCountdown = countdownTime;
            // The skip controls appear once position passes skipThreshold or the activity allows
            // an early skip. The same flag sets both booleans of setEndCardInfo.
            boolean skipVisible = position > skipThreshold || activity.canSkipEarly();
            String countdownText = displayTime + decrypt_string.decrypt(new int[]{52038, 53})
                    + (portrait ? decrypt_string.decrypt(new int[]{23844, 67882, 69323, 116130, 69362, 66674, 69525}) : suffix);
            bottomBarController.setEndCardInfo(portrait, countdownText, null, skipVisible, skipVisible);
            updateCountdown(countdownTime);
            if (countdownLayout != null && getPlayState() == 7) {
                countdownLayout.updateText(String.valueOf(displayTime), position, 0, false);
            }
        }
    }

    @Override
    public boolean canSkip() {
        return true;
    }

    @Override
    public BaseRewardLayout createLayout(boolean portrait) {
        // Also stores the layout in rewardLayout, which initBottomBar reads, so this must run
        // first.
        return rewardLayout = new DefaultRewardLayout(activity, adInfo, portrait);
    }

    @Override
    public int getStyleType() {
        return getStyleId(adInfo);
    }

    /**
     * Null ads are rejected; any other ad is allowed unless AdInfo2.isSpecialAdType flags it.
     */
    public static boolean isEndcardAllowed(AdInfo2 adInfo) {
        if (adInfo == null){
            return false;
        }
        return !AdInfo2.isSpecialAdType(adInfo);
    }

    /**
     * Returns 3 for every input; info is not read.
     */
    public static int getStyleId(AdInfo2 info) {
        return 3;
    }

    @Override
    public void initBottomBar() {
        rewardLayout.setHeaderVisibility(View.GONE);
        rewardLayout.setFooterVisibility(View.GONE);
        bottomBarController.setFeedbackVisible(AdFeatureChecker.isFeedbackEnabled(adInfo));
        boolean showDislike = adInfo.isDislikeEnabled();
        bottomBarController.setShowDislike(showDislike);
    }
}
