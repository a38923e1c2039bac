/*
 * Runs a reward-ad screen that shows an end card rather than a video. The base controller gets a
 * full-screen container and an EndCardRewardLayout from this class. playVideo then shows the
 * controls and content, hides the video, disables audio and logs one event. onActivityResult
 * either finishes the activity at once or shows an overlay and closes two seconds later.
 * onVideoStatus(0) can also close, and closeOnce's flag makes sure hiding and finishing happen
 * once across both paths. The static reportEndCardShown works out a countdown and asks LiveConfig
 * to launch, reporting success when it returns 0.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics;
import com.bytedance.sdk.openadsdk.core.adconfig.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.JsonHook;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardRewardLayout;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.helper.LiveAdHelper;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class EndCardController2 extends BaseRewardController {
    /**
     * Set only by closeOnce; once true, later close requests from the delayed task or
     * onVideoStatus do nothing.
     */
    public boolean closed = false;
    /**
     * True only when the live-ad flag read from adInfo equals 1; onActivityResult uses it to skip
     * the overlay for one result reason.
     */
    private boolean isLiveAd = false;

    public EndCardController2(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
        this.isLiveAd = LiveAdHelper.getLiveAdFlag(adInfo) == 1;
    }

    @Override
    public View createContentView() {
        FrameLayout container = new FrameLayout(this.activity);
        container.setId(2114387959);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public BaseRewardLayout createLayout(boolean isLandscape) {
        // Kept in rewardLayout so playVideo and updateLayoutState can reach it. This must run
        // before playVideo, which dereferences rewardLayout without a null check.
        this.rewardLayout = new EndCardRewardLayout(this.activity, this.adInfo, isLandscape);
        return this.rewardLayout;
    }

    @Override
    public int getAdType() {
        // getReportType ignores its argument, so this is always 9.
        return getReportType(this.adInfo);
    }

    /**
     * Skip, back blocking, mute and autoplay all report false for this screen.
     */
    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean isBackBlocked() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public void playVideo() {
        this.activity.setControlsVisible(true, true);
        this.rewardLayout.setContentVisible(true);
        this.videoController.setVisible(false);
        this.audioController.setEnabled(false);
        // The three display density values are carried in the click type, pressure and position
        // fields of the metrics. Every other field is -1, except render type (-1024) and slot id,
        // which is 2 when AdConfigHolder is disabled and 1 otherwise.
        int densityDpi = DisplayUtils.getDensityDpi(AdSdkContext.getContext());
        float density = DisplayUtils.getDensity(AdSdkContext.getContext());
        float scaledDensity = DisplayUtils.getScaledDensity(AdSdkContext.getContext());
        AdMetrics o = new AdMetrics.Builder()
                .setScaleWidth(-1.0f)
                .setScaleHeight(-1.0f)
                .setTouchY(-1.0f)
                .setTouchX(-1.0f)
                .setStartTime(-1L)
                .setEndTime(-1L)
                .setAdFlag(-1)
                .setSlotIndex(-1)
                .setRenderType(-1024)
                .setSlotId(!AdConfigHolder.getInstance().isEnabled() ? 2 : 1)
                .setClickType(densityDpi)
                .setPressure(density)
                .setPosition(scaledDensity)
                .build();
        AdLogger.logEvent(decrypt_string.decrypt(new int[]{7736, 91, 84, 81, 91, 83}), this.adInfo, o,
                this.source, true, this.activity.getEventExtras(),
                -1, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message = decrypt_string.decrypt(new int[]{40881, 195, 212, 192, 145, 210, 222, 213, 212, 145, 140, 145})
                + requestCode;
        String tag = decrypt_string.decrypt(new int[]{65057, 83, 68, 86, 64, 83, 69, 96, 84, 85, 73, 103, 77, 64, 70});
        LogUtils.debug(tag, message);
        // super and the debug log have already run; any request code other than 1 ends the screen
        // at once.
        if (requestCode != 1) {
            this.activity.finish();
            return;
        }
        // With no result intent or no extras there is nothing to inspect, so the activity
        // finishes.
        if (data != null && data.getExtras() != null) {
            long duration = data.getExtras().getLong(decrypt_string.decrypt(new int[]{8682, 137, 153, 128, 196, 152,
                    143, 157, 139, 152, 142, 181, 137, 133, 159, 132, 158, 142, 133, 157, 132, 181, 142, 159, 152, 139,
                    158, 131, 133, 132, 181, 135, 153}));
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{53154, 208, 199, 213, 130, 206, 203, 212, 130, 193,
                    198, 130, 159, 130}) + duration);
            // A positive duration finishes at once; only zero or negative continues. The reason
            // defaults to 0 when the extra is absent.
            if (duration <= 0) {
                final int reason = data.getExtras().getInt(decrypt_string.decrypt(new int[]{23061, 118, 102, 127, 59,
                        103, 112, 98, 116, 103, 113, 74, 116, 96, 97, 125, 74, 102, 97, 116, 97, 96, 102}), 0);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{5670, 84, 67, 81, 6, 71, 83, 82, 6, 85, 82, 71,
                        82, 83, 85, 6, 27, 6}) + reason);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{38126, 156, 139, 153, 206, 143, 155, 154, 206,
                        157, 141, 139, 128, 139, 206, 211, 206}) + this.isLiveAd);
                // A live ad returning with reason 1 finishes at once, with no overlay and no
                // delay.
                if (this.isLiveAd && reason == 1) {
                    LogUtils.debug(tag, decrypt_string.decrypt(new int[]{38781, 15, 24, 10, 93, 19, 18, 93, 27, 20,
                            19, 93, 28, 8, 9, 21}));
                    this.activity.finish();
                    return;
                }
                LogUtils.info(tag, decrypt_string.decrypt(new int[]{33992, 190, 173, 186, 161, 174, 177, 232, 186, 173,
                        191, 230, 230, 230, 230}));
                // Otherwise the close state is set to 0, the overlay is shown, and closeOnce is
                // posted for 2000 ms later. If onVideoStatus(0) closes first, the delayed call
                // finds closed already true and does nothing.
                this.activity.updateCloseState(0);
                updateLayoutState(true);
                // Close the page after a short delay
                this.activity.getUiHandler().postDelayed(() -> EndCardController2.this.closeOnce(), 2000L);
                return;
            }
            this.activity.finish();
            return;
        }
        this.activity.finish();
    }

    @Override
    public void onVideoStatus(int status) {
        super.onVideoStatus(status);
        // Status 0 closes through the same guarded path as the delayed close.
        if (status == 0) {
            closeOnce();
        }
    }

    public static boolean reportEndCardShown(Context activity, AdInfo2 adInfo) {
        // Returns false without launching anything when DislikeInfo says not to show.
        if (!DislikeInfo.shouldShow(adInfo)) {
            return false;
        }
        long duration = 0;
        // The JsonHook timeout in seconds takes priority over the video duration, and the duration
        // stays 0 when neither applies.
        if (JsonHook.isEnabledIn(adInfo)) {
            duration = JsonHook.getTimeoutSeconds(adInfo) * 1000L;
        } else if (AdEndCardUtils.getVideoInfo(adInfo) != null) {
            // Worked example: a 30.0 s video with max progress 50 gives 30000 × 0.5 = 15000 ms,
            // then the min with AdConfigs.getTimeout(); a 10000 ms timeout yields 10000.
            duration = (long) (AdEndCardUtils.getVideoDuration(adInfo) * 1000.0);
        }
        // Scale the duration by the ad's progress percentage, capped by the configured timeout
        long countdownMs = Math.min(AdConfigs.getTimeout(),
                (long) (duration * (adInfo.getMaxProgress() / 100f)));
        // The map holds three entries: the computed countdown, a fixed string pair and the live-ad
        // flag as an Integer.
        Map<String, Object> extraMap = new HashMap<>(3);
        extraMap.put(decrypt_string.decrypt(new int[]{300, 94, 73, 91, 77, 94, 72, 115, 79, 67, 89, 66, 88, 72, 67,
                91, 66}), countdownMs);
        extraMap.put(decrypt_string.decrypt(new int[]{20047, 42, 57, 42, 33, 59, 16, 59, 46, 40}),
                decrypt_string.decrypt(new int[]{21332, 38, 49, 35, 53, 38, 48, 49, 48, 11, 34, 61, 48, 49, 59}));
        Integer liveAdFlag = LiveAdHelper.getLiveAdFlag(adInfo);
        extraMap.put(decrypt_string.decrypt(new int[]{63618, 240, 231, 245, 227, 240, 230, 221, 238, 235, 244, 231,
                221, 241, 225, 231, 236, 231}), liveAdFlag);
        // Only a launch code of 0 counts as shown; any other code returns false.
        int code = LiveConfig.getInstance().launchLive(activity, adInfo, extraMap);
        return code == 0;
    }

    public static int getReportType(AdInfo2 adInfo) {
        return 9;
    }

    private void updateLayoutState(final boolean show) {
        // Only an EndCardRewardLayout has the overlay, so other layouts are ignored before
        // anything is posted.
        if (!(this.rewardLayout instanceof EndCardRewardLayout)) {
            return;
        }
        // The change runs on the UI thread, so callers off that thread can use this. rewardLayout
        // is read again when the task runs and skipped if it has become null.
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseRewardLayout layout = EndCardController2.this.rewardLayout;
                if (layout == null) {
                    return;
                }
                EndCardRewardLayout endCardLayout = (EndCardRewardLayout) layout;
                if (show) {
                    endCardLayout.showOverlay();
                } else {
                    endCardLayout.hideOverlay();
                }
            }
        });
    }

    /**
     * Makes closing idempotent, so overlay hiding and finish run at most once however many paths
     * reach here.
     */
    private void closeOnce() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        updateLayoutState(false);
        this.activity.finish();
    }

    @Override
    public void onDestroy() {
    }
}
