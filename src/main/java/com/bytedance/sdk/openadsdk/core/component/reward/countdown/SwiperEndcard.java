/*
 * Reward-video controller that shows the primary ad as SwiperItems in a SwiperRewardLayout. When
 * the ad is eligible, it adds further ads parsed from the ad's cache key. initSwiper fills
 * swiperItems, showSwiper passes them to the layout and opens the end card, and the lifecycle
 * overrides forward pause, resume, stop and video pause or resume to the layout's playback.
 * Several overrides cast rewardLayout to SwiperRewardLayout directly, so createLayout must have
 * run before them. The extras hooks add a value read from the selected item, and
 * createRewardListener wraps a confirmation dialog that pauses playback while it is open.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ConfirmDialogReward;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardComponent;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.SwiperRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem;
import com.bytedance.sdk.openadsdk.core.filter.AdRuntimeFilter;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwiperEndcard extends BaseRewardController {
    /**
     * Index 0 is always the primary ad's item; the other items follow in the order of the parsed
     * array. onDestroy destroys every item but does not clear the list.
     */
    private final List<SwiperItem> swiperItems = new ArrayList<>();
    private int offset = 0;

    public SwiperEndcard(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    /**
     * Retrieves the SwiperRewardLayout from the current rewardLayout.
     *
     * @return the SwiperRewardLayout if the rewardLayout is an instance of it,
     *         otherwise returns null.
     */
    private SwiperRewardLayout getSwiperLayout() {
        if (rewardLayout instanceof SwiperRewardLayout) {
            return (SwiperRewardLayout) rewardLayout;
        }
        return null;
    }

    /**
     * Retrieves the current position selected in the swiper layout.
     *
     * @return The current position as an integer. If the swiper layout is not found, or if the
     *         position is invalid, returns 0.
     */
    private int getCurrentPosition() {
        // The result is the feedback mode of the selected item's ad, not an index. It is 0 when
        // the index is outside swiperItems or when the item, ad or feedback is null. Example:
        // index 2 with only two items returns 0.
        SwiperRewardLayout swiperLayout = (SwiperRewardLayout) rewardLayout;
        if (swiperLayout == null) return 0;
        int pos = swiperLayout.getCurrentIndex();
        if (pos < 0 || pos >= swiperItems.size()) return 0;

        SwiperItem item = swiperItems.get(pos);
        if (item == null) return 0;

        AdInfo2 ad = item.getAd();
        if (ad == null) return 0;

        ViewState feedback = ad.getFeedbackInfo();
        if (feedback == null) return 0;

        return feedback.getMode();
    }

    /**
     * Returns false for a null or inactive ad. For a filtered slot type it also reports and logs
     * an event carrying the session key, then returns false. It returns true only when the ad is
     * active and its slot is not filtered. If the session key cannot be written, the error is
     * printed and the report is still sent.
     */
    public static boolean checkAndReport(AdInfo2 primaryAd) {
        if (primaryAd == null) {
            return false;
        }
        if (!ViewState.hasActiveState(primaryAd)) {
            return false;
        }

        if (AdRuntimeFilter.isFiltered(String.valueOf(primaryAd.getAdSlotType()))) {
            JSONObject obj = new JSONObject();
            final String sess = decrypt_string.decrypt(new int[]{13639, 36, 46, 35});
            try {
                obj.put(sess, primaryAd.getSessionKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TaskExecutor exec = TaskExecutor.getInstance();
            final String eventName = decrypt_string.decrypt(new int[]{34183, 245, 226, 225, 245, 226, 244, 239, 216, 234, 230, 255});
            exec.reportSlot(primaryAd, eventName, obj);

            AdLogger.logEvent(primaryAd, AdIdUtils.getTypeLabel(primaryAd), eventName, null);
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardLayout instanceof SwiperRewardLayout) {
            ((SwiperRewardLayout) rewardLayout).pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardLayout instanceof SwiperRewardLayout) {
            ((SwiperRewardLayout) rewardLayout).refresh();
        }
    }
    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public int getMaxOffset() {
        // offset is never reassigned in this class, so this equals the height from RequestConfig.
        return RequestConfig.getHeight(adInfo) - offset;
    }

    @Override
    public void onVideoComplete(boolean isBreak) {
        super.onVideoComplete(isBreak);

    }

    @Override
    public boolean canReward() {
        return true;
    }

    @Override
    public View createContainerView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        // A fixed ID, full parent size and a transparent background; the swiper layout supplies
        // the visible content.
        frameLayout.setId(2114387959);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundColor(0x00000000);
        return frameLayout;
    }

    @Override
    public boolean isSkipAllowed() {
        return true;
    }

    @Override
    public void onShowEndcard(boolean isBreak) {
        // startPlayback is called after the base handling, and only on a SwiperRewardLayout.
        super.onShowEndcard(isBreak);
        ((SwiperRewardLayout) rewardLayout).startPlayback();
    }

    @Override
    public boolean shouldPlayEndcard() {
        return false;
    }

    @Override
    public void initBottomBar() {
        bottomBarController.setShowSound(false);
        bottomBarController.setShowDislike(false);
        bottomBarController.setFeedbackVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The layout is refreshed after the base teardown, and then each item is destroyed.
        rewardLayout.refresh();
        if (swiperItems != null) {
            for (SwiperItem swiperItem : swiperItems) {
                swiperItem.destroy();
            }
        }
    }

    /**
     * Left empty without calling super, so the base end-of-play handling does not run for this
     * style.
     */
    @Override
    public void onPlayEnd() {
    }

    @Override
    public void initSwiper() {
        super.initSwiper();
        // The primary item is added before the eligibility check, so the list always holds at
        // least it. The last constructor argument is true only for this item.
        SwiperItem mainItem = new SwiperItem(activity, adInfo, renderConfig, canReward(), true);
        mainItem.setListener(endcardListener);
        swiperItems.add(mainItem);

        if (!ViewState.isEligible(adInfo)) {
            return;
        }

        try {
            // Each element of the cache-key array goes through AdModelParser.parse. A
            // JSONException is printed, and no extra items are added, because items are built only
            // after the whole array parses.
            JSONArray key = new JSONArray(adInfo.getCacheKey());
            List<AdInfo2> others = new ArrayList<>();
            for (int i = 0; i < key.length(); i++) {
                others.add(AdModelParser.parse(key.getJSONObject(i)));
            }
            List<AdInfo2> temp = new ArrayList<>();
            temp.add(adInfo);
            temp.addAll(others);

            // The check runs on the primary ad and the others together; if it fails, none of the
            // others are shown.
            if (!ViewState.hasPartialCompletion(temp)) {
                return;
            }

            for (int i = 0; i < others.size(); i++) {
                SwiperItem otherItem = new SwiperItem(activity, others.get(i), renderConfig, canReward(), false);
                otherItem.setListener(endcardListener);
                swiperItems.add(otherItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        ((SwiperRewardLayout) rewardLayout).stopPlayback();
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getStyleType() {
        return getStyleId(adInfo);
    }

    @Override
    public void onPauseVideo() {
        super.onPauseVideo();
        ((SwiperRewardLayout) rewardLayout).stopPlayback();
    }

    @Override
    public void onResumeVideo() {
        super.onResumeVideo();
        ((SwiperRewardLayout) rewardLayout).startPlayback();
    }

    @Override
    public int getSwiperDistance(boolean portrait) {
        // Portrait uses the height-based getMaxOffset; landscape subtracts offset from
        // RequestConfig.getMode.
        return portrait ? getMaxOffset() : RequestConfig.getMode(adInfo) - offset;
    }


    @Override
    public void showSwiper() {
        // The end card is marked visible first. The items are handed over only when the layout is
        // a SwiperRewardLayout, and then the activity shows the end card.
        rewardLayout.setEndcardVisible(true);
        if (getSwiperLayout() != null) {
            getSwiperLayout().setItems(swiperItems);
        }
        activity.showEndcard(false, true);
    }

    @Override
    public void addExtras(Map<String, Object> map) {
        super.addExtras(map);
        Integer currentPosition = getCurrentPosition();
        final String positionKey = decrypt_string.decrypt(new int[]{9298, 32, 55, 52, 32, 55, 33, 58, 13, 60, 39, 63});
        map.put(positionKey, currentPosition);
    }

    @Override
    public void onViewAttached(View view) {
        super.onViewAttached(view);
    }

    @Override
    public BaseRewardLayout createLayout(boolean portrait) {
        SwiperRewardLayout layout = new SwiperRewardLayout(activity, adInfo, portrait);
        layout.setRatio(new float[]{ratioWidth, ratioHeight});
        rewardLayout = layout;
        return layout;
    }

    @Override
    public RewardPopup.PopupResult createRewardListener(RewardCallback callback) {
        // Playback is paused before the dialog opens. Cancel and confirm each forward to the
        // caller's callback first, which may be null, and then resume playback. Confirm also
        // tracks an event with value 0.
        activity.pausePlayback();

        RewardComponent dialogController = new ConfirmDialogReward(activity, adInfo);

        // 设置激励弹窗的所有参数
        dialogController.setExtraParams(getDialogParams());

        return dialogController.showAndGetResult(new RewardCallback() {
            @Override
            public void onShown() {
                if (callback != null) {
                    callback.onShown();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onCancel();
                }
                activity.resumePlayback();
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                if (callback != null) {
                    callback.onConfirm();
                }
                activity.resumePlayback();

                final String reason = decrypt_string.decrypt(new int[]{59655, 117, 98, 112, 102, 117, 99, 88, 117, 98, 115, 102, 110, 105, 88, 99, 110, 102, 107, 104, 96, 88, 105, 98, 127, 115});
                final String payload = decrypt_string.decrypt(new int[]{30823});
                activity.getEventTracker().track(reason, 0, payload);
            }
        });
    }

    @Override
    public void addTrackExtras(Map<String, Object> map) {
        super.addTrackExtras(map);
        Integer currentPosition = getCurrentPosition();
        final String positionKey = decrypt_string.decrypt(new int[]{58076, 174, 185, 186, 174, 185, 175, 180, 131, 178, 169, 177});
        map.put(positionKey, currentPosition);
    }

    @Override
    public void addJsonExtras(JSONObject json) {
        super.addJsonExtras(json);
        final String jsonKey = decrypt_string.decrypt(new int[]{22689, 211, 196, 199, 211, 196, 210, 201, 254, 207, 212, 204});
        try {
            json.put(jsonKey, getCurrentPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 11 for every input; info is not read.
     */
    public static int getStyleId(AdInfo2 info) {
        return 11;
    }
}
