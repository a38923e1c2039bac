/*
 * Drives a swipeable pager of reward video pages: the main ad plus extra ads parsed from its cache
 * key, each wrapped in a page item. setupListeners hands the page list to a DrawRewardLayout pager
 * and binds a callback to whichever page is selected. That callback feeds play time into
 * accumulatedTime and watchedCount. refreshState then turns those counters into reward
 * verification and skip or countdown text. currentIndex follows the raw pager position, while
 * listIndex wraps it into pageList, so reports and preloading read the ad at that wrapped slot.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardComponent;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ConfirmDialogReward;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoPager extends BaseRewardController {

    // 页面管理相关字段
    private final List<com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem> pageList = new ArrayList<>();
    private com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem currentDrawPage;

    // 奖励/进度计数
    private int accumulatedTime = 0;
    private int watchedCount = 0;
    /**
     * Pager position wrapped into pageList, for example position 7 with three pages gives 1.
     */
    private int listIndex = 0;
    private int currentIndex = 0;
    /**
     * Furthest 1-based position reached; only ever raised.
     */
    private int maxIndex = 0;

    // 奖励/滑动引导状态
    private final AtomicBoolean endCardShown = new AtomicBoolean(false);
    /**
     * Set on the first page selection, which stops maybeShowLayout from showing the slide guide.
     */
    private final AtomicBoolean layoutReady = new AtomicBoolean(false);

    public RewardVideoPager(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void onPageStarted() {
        super.onPageStarted();

        // Sends a one-entry event whose key comes from decrypt_string.decrypt with the value
        // false, then resumes the current page through onPageShow.
        JSONObject json = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{61140, 162, 189, 167, 189, 182, 184, 177});

        try {
            json.put(key, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventSender.sendEvent(json);
        onPageShow();
    }

    @Override
    public boolean isPlayableEnabled() {
        return true;
    }

    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean isVideoPortrait() {
        // Portrait only when the request mode equals 2.
        return adInfo.getRequestMode() == 2;
    }

    @Override
    public boolean isFullScreenEnabled() {
        return false;
    }

    /**
     * Ignores adInfo and always yields 8; getPageLimit relies on this.
     */
    public static int defaultCount(AdInfo2 adInfo) {
        return 8;
    }

    @Override
    public int getWatchedTotal() {
        return watchedCount;
    }

    @Override
    public int getPageLimit() {
        return defaultCount(adInfo);
    }

    /**
     * An ad qualifies only if it is non-null, RequestConfig.hasUrl accepts it and its cache key is
     * non-empty, because initPages parses that key for the extra pages.
     */
    public static boolean isValidAd(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        if (!RequestConfig.hasUrl(adInfo)) {
            return false;
        }
        return !TextUtils.isEmpty(adInfo.getCacheKey());
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
        // Visibility goes to the bound page and to every page item, so off-screen pages also learn
        // of it.
        if (currentDrawPage != null) {
            currentDrawPage.onVisibilityChanged(isVisible);
        }
        for (com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem page : pageList) {
            page.setPageVisible(isVisible);
        }
    }

    @Override
    public View getRewardView() {
        return ResourceFactory.createDrawRewardView(rewardComponent);
    }

    @Override
    public int getRemainingCount() {
        // Not clamped, so the result goes negative once watchedCount passes the configured count.
        return RequestConfig.getCount(adInfo) - watchedCount;
    }

    @Override
    public int getRemainingTime(boolean useCountMode) {
        if (useCountMode) {
            return getRemainingCount();
        }
        // Count mode falls back to getRemainingCount; otherwise the remainder is taken against
        // RequestConfig.getMode.
        return RequestConfig.getMode(adInfo) - watchedCount;
    }

    @Override
    public void initPages() {
        super.initPages();
        // The main ad is always the first page, with the final flag true; parsed ads get false.
        pageList.add(new com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem(rewardComponent, adInfo, logo, isVideoPortrait(), true));
        try {
            // The cache key is read as a JSON array of ad objects. A parse failure keeps the pages
            // already added and skips the rest.
            JSONArray array = new JSONArray(adInfo.getCacheKey());
            for (int i = 0; i < array.length(); i++) {
                pageList.add(new com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem(rewardComponent, AdModelParser.parse(array.getJSONObject(i)), logo, isVideoPortrait(), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Callbacks are set only after the list is complete, so every page, including the main
        // one, gets the same callback.
        for (com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem items : pageList){
            items.setAdCallback(callback);
        }
    }
    @Override
    public void refreshState() {
        // Order: skip or countdown text first, then the counters and reward check, then the
        // slide-guide check.
        showRewardDialog();
        updateProgress();
        maybeShowLayout();
    }
    @Override
    public void attachView(View rootView) {
        // 调用父类的通用逻辑
        super.attachView(rootView);
        // No null check here, so a page must already be bound, normally by onFirstPageReady.
        currentDrawPage.bindView(rootView);
    }
    @Override
    public void fillReportParams(Map<String, Object> params) {
        super.fillReportParams(params);

        // Reported index is 1-based from the raw pager position; duration is added only when a
        // page is bound.
        Integer pageIndex = currentIndex + 1;
        Long playDuration = null;
        params.put(decrypt_string.decrypt(new int[]{27663, 104, 125, 96, 122, 127, 80, 127, 96, 124}), pageIndex);
        if (currentDrawPage != null) {
            playDuration = currentDrawPage.getPlayDuration();
            params.put(decrypt_string.decrypt(new int[]{40979, 119, 102, 97, 114, 103, 122, 124, 125}), playDuration);
        }
    }

    @Override
    public void fillJsonParams(JSONObject json) {
        super.fillJsonParams(json);

        String key0 = decrypt_string.decrypt(new int[]{50381, 170, 191, 162, 184, 189, 146, 189, 162, 190});
        try {
            // Uses the wrapped listIndex rather than currentIndex. If this put fails, the method
            // returns without writing the duration.
            json.put(key0, listIndex + 1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String key1 = decrypt_string.decrypt(new int[]{51046, 2, 19, 20, 7, 18, 15, 9, 8});
        try {
            json.put(key1, currentDrawPage.getPlayDuration());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupListeners() {
        rewardLayout.setPagerMode(true);

        // getRewardLayout is null unless the layout is a DrawRewardLayout, and then no pager
        // listener is installed.
        if (getRewardLayout() != null) {
            getRewardLayout().getAdapter().setItems(pageList);
            getRewardLayout().getPager().setListener(new com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager.Listener() {
                    @Override
                    public void onPageDeselected(boolean fromUser, int position) {
                        com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem page = getRewardLayout().getPageContainer().getPageAt(position);
                        if (page != null) {
                            page.setCurrent(false);
                        }
                    }
                    @Override
                    public void onFirstPageReady() {
                        // listIndex is reset before binding so bindCurrentPage preloads from slot
                        // 0.
                        listIndex = 0;
                        bindPage(getRewardLayout().getPageContainer().getPageAt(0));
                        bindCurrentPage();

                        // 预加载下一页
                        if (pageList.size() > 1) {
                            // Only the second page is prepared ahead.
                            pageList.get(1).prepare();
                        }
                        rewardComponent.setPlayState(false, true);
                    }

                    @Override
                    public void onPageSelected(boolean fromUser, int position, boolean extra) {
                        // The slide is reported with the outgoing page's 1-based index and play
                        // duration, so this must run before currentIndex changes.
                        int previousIndex = currentIndex;
                        if (currentDrawPage != null) {
                            rewardComponent.getEventReporter().reportSlide(fromUser, previousIndex + 1, currentDrawPage.getPlayDuration());
                        }


                        currentIndex = position;
                        maxIndex = Math.max(maxIndex, position + 1);
                        // Modulo keeps positions beyond the list mapped onto pages; pageList
                        // always holds the main ad once initPages has run.
                        listIndex = position % pageList.size();

                        bindPage(getRewardLayout().getPageContainer().getPageAt(position));
                        getRewardLayout().onPageChanged();
                        layoutReady.set(true);
                    }

                private void bindPage(com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem page) {
                    if (page != null) {
                        currentDrawPage = page;
                        currentDrawPage.setCurrent(true);
                        // The page drives scrolling through this callback: it locks swiping while
                        // playing and unlocks it at the end. Ticks add the same delta to both
                        // counters.
                        currentDrawPage.setCallback(new RewardVideoPager.PageCallback() {
                                @Override
                                public void onPageStart() {
                                    pageActive = true;
                                    getRewardLayout().setScrollEnabled(false);
                                }

                                @Override
                                public void onRewardTick(int delta) {
                                    accumulatedTime += delta;
                                    watchedCount += delta;
                                }

                                @Override
                                public void onPageEnd() {
                                    pageActive = false;
                                    getRewardLayout().setScrollEnabled(true);
                                }

                                @Override
                                public void onProgress() {
                                    if (RequestConfig.isEnabled(adInfo) && getRewardLayout() != null) {
                                        // When RequestConfig.isEnabled allows it, progress
                                        // advances the pager to the next position automatically.
                                        getRewardLayout().getPageContainer().scrollToPage(currentIndex + 1);
                                    }
                                }

                                @Override
                                public Map<String, Object> getReportParams() {
                                    return rewardComponent.getEventParams();
                                }
                            });
                        // The page may already be playing or locked when bound, so active and
                        // scroll state are copied from it rather than waiting for callbacks.
                        pageActive = page.isActive();
                        getRewardLayout().setScrollEnabled(!page.isScrollLocked());
                    } else {
                        pageActive = false;
                    }

                    bindCurrentPage();
                }
            });
        }

        finishSetup();
    }

    @Override
    public BaseRewardLayout createLayout(boolean useCardView) {
        com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout layout = new com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout(rewardComponent, adInfo, useCardView);
        float[] size = new float[]{screenWidth, screenHeight};
        float minSize = 10.0F;
        // If either dimension is below 10, for example a width of 0 before layout, default screen
        // sizes replace both.
        if (size[0] < minSize || size[1] < minSize) {
            size = getDefaultScreenSize();
        }

        layout.setScreenSize(size);
        // Stored so getRewardLayout can resolve it as a DrawRewardLayout later.
        rewardLayout = layout;
        return layout;
    }

    @Override
    public void setupRewardDialog() {
        rewardBar.setCloseEnabled(true);
        rewardBar.setShowDislike(adInfo.isDislikeEnabled());
        rewardBar.setShowSound(true);
        rewardBar.setFeedbackVisible(true);
    }

    @Override
    public RewardPopup.PopupResult startPlayback(final RewardCallback callback) {
        // Shows a confirm dialog and forwards each choice to the caller's callback. Positive and
        // negative also end the dialog state, while dismiss only forwards.
        rewardComponent.onDialogShow();
        RewardComponent dialog = new ConfirmDialogReward(rewardComponent, adInfo);
        dialog.setExtraParams(getDialogParams());
        return dialog.showAndGetResult(new RewardCallback() {
            @Override
            public void onPositive() {
                super.onPositive();
                if (callback != null) {
                    callback.onPositive();
                }
                rewardComponent.onDialogDismiss();
            }

            @Override
            public void onNegative() {
                super.onNegative();
                if (callback != null) {
                    callback.onNegative();
                }
                rewardComponent.onDialogDismiss();

                if (getRewardLayout() != null) {
                    // Declining moves the pager to the next position before a fixed event is
                    // reported with value 0.
                    getRewardLayout().getPageContainer().scrollToPage(currentIndex + 1);
                }

                rewardComponent.getEventReporter().reportEvent(decrypt_string.decrypt(new int[]{54190, 220, 203, 217, 207, 220, 202, 241, 220, 203, 218, 207, 199, 192, 241, 202, 199
                    , 207, 194, 193, 201, 241, 192, 203, 214, 218}), 0, decrypt_string.decrypt(new int[]{23133}));
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
    }

    @Override
    public void onPageShow() {
        super.onPageShow();

        try {
            // A null layout throws here and is only logged, so showing never fails.
            com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem page = getRewardLayout().getPageContainer().getPageAt(currentIndex);
            if (page != null) {
                page.onResume();
            }
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{4787, 208, 198, 209, 218, 208, 147, 195, 210, 198, 192, 214, 147, 214, 203, 208, 214, 195, 199, 218, 220, 221, 137}) + e.getMessage());
        }
    }

    @Override
    public void onPageHide() {
        // Once the event sender is released, neither the page pause nor the parent's onPageHide
        // runs.
        if (eventSender.isReleased()) {
            return;
        }
        try {
            com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem page = getRewardLayout().getPageContainer().getPageAt(currentIndex);
            if (page != null) {
                page.onPause();
            }
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{59263, 28, 10, 29, 22, 28, 95, 95, 13, 26, 12, 10, 18, 26, 95, 26, 7, 28, 26, 15, 11, 22, 16, 17, 69}) + e.getMessage());
        }
        // The parent is hidden after the page is paused.
        super.onPageHide();
    }

    @Override
    public void releasePages() {
        super.releasePages();
        if (pageList != null) {
            for (com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem page : pageList) {
                // Items are destroyed but left in pageList.
                page.destroy();
            }
        }

        if (getRewardLayout() != null) {
            getRewardLayout().getAdapter().release();
        }
    }

    private void updateProgress() {
        // Skipped while the bound page is active; its own ticks credit time during play.
        if (currentDrawPage != null && currentDrawPage.isActive()) {
            return;
        }
        int delta = pageList.get(listIndex).getPlayedDelta();
        if (delta > 0) {
            accumulatedTime = accumulatedTime + delta;
        }

        // Compares before the catch-up increment below. With count 5 and watchedCount 5, the
        // reward is verified once and endCardShown blocks repeats.
        boolean needFinalTick = (RequestConfig.getCount(adInfo) <= watchedCount);
        if (needFinalTick && !endCardShown.get()) {
            rewardComponent.updateRewardState(0);
            rewardComponent.onRewardVerified();
            endCardShown.set(true);
        }
        // Catches up by one per call, for example accumulatedTime 5 and watchedCount 3 gives 4.
        if (watchedCount < accumulatedTime) {
            watchedCount = watchedCount + 1;
        }
    }

    private void maybeShowLayout() {
        // Shows the slide guide only after currentTime passes the threshold and before the user
        // has selected any page.
        if (currentTime > RequestConfig.getThreshold(adInfo) && !layoutReady.get() && getRewardLayout() != null) {
            getRewardLayout().showSlideGuide();
        }
    }

    private void showRewardDialog() {
        int playedCount = getPlayedCount();
        // Clamped at zero, so playing beyond totalCount still counts as finished.
        boolean finishedAll = Math.max(0, totalCount - playedCount) == 0;
        int mode = RequestConfig.getRate(adInfo);
        int count = RequestConfig.getCompleteType(adInfo);
        int skipSeconds = getSkipSeconds(false);

        String defaultText = decrypt_string.decrypt(new int[]{41323, 80365, 127677, 115579, 127988});
        String finishedText = null;
        boolean countdownMode = false;
        // A rate of 0 selects countdown mode with its own suffix. Other rates use a shorter
        // suffix, and either applies only while skip seconds are positive.
        if (mode == 0) {
            countdownMode = true;
            if (skipSeconds > 0) {
                defaultText = skipSeconds + decrypt_string.decrypt(new int[]{59010, 241, 111244, 111981, 97796, 111956, 114644, 111667});
            }
        } else if (skipSeconds > 0) {
            defaultText = skipSeconds + decrypt_string.decrypt(new int[]{36107, 120});
        }

        // Display text uses getSkipSeconds(false), while the stored value uses
        // getSkipSeconds(true).
        setSkipSeconds(getSkipSeconds(true));
        // When finished, complete type 0 shows the skip control and type 1 sets finished text
        // instead.
        boolean showSkip = finishedAll && (count == 0);
        if (finishedAll && (count == 1)) {
            finishedText = decrypt_string.decrypt(new int[]{28305, 123746, 123222});
        }
        rewardBar.setEndCardInfo(countdownMode, defaultText, finishedText, showSkip, finishedAll);
    }

    private void bindCurrentPage() {
        // The video controller comes from the bound page, but ad and video info come from pageList
        // at listIndex. Missing parts are passed to the preloader as null.
        com.bykv.vk.openvk.component.video.api.controller.VideoController videoController = null;
        if (currentDrawPage != null) {
            videoController = currentDrawPage.getVideoController();
        }
        com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdItem page = pageList.get(listIndex);
        AdInfo2 info = null;
        com.bykv.vk.openvk.component.video.api.model.VideoInfo videoData = null;
        if (page != null) {
            info = page.getAdInfo();
            videoData = page.getVideoInfo();
        }

        preloader.preload(info, videoController, videoData);
        preloader.setReportParams(rewardComponent.getEventParams());
    }

    private com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout getRewardLayout() {
        if (rewardLayout instanceof com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout) {
            return (com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout) rewardLayout;
        }
        return null;
    }

    /**
     * Contract a bound page uses to report play start, reward ticks, end and progress back to the
     * pager, and to fetch report parameters.
     */
    public interface PageCallback {
        void onPageStart();
        void onRewardTick(final int delta);
        void onPageEnd();
        void onProgress();
        Map<String, Object> getReportParams();
    }
}
