/*
 * Manages the end card shown after the video. It builds a template card, an HTML card or both for
 * an ad, keeps one as currentEndCard and forwards video and lifecycle events to it. prepareAd runs
 * once and must follow init, because card setup reads the bottom-bar controller, callback, scene
 * and size that init stores; setAd can later rebind the controller to another ad. A countdown held
 * in milliseconds is consumed by tickCountdown, which also drives the bottom bar's label and close
 * button. closeEndCard marks the card closed, reports an event through TaskExecutor and
 * reconfigures the bottom bar.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.component.adexpress.model.TempEndCardModel;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.PlayerActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.HtmlEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.EndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.TemplateEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.ScreenLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardView;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.filter.AdRuntimeFilter;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.state.RewardFlags;
import com.bytedance.sdk.openadsdk.report.callback.TaskCallback;
import com.common.decrypt_string;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频落地页控制器
 */
public class RewardEndCardController {

    private final TTBaseVideoActivity activity;
    private final RewardView rewardView;
    /**
     * Bottom-bar controller supplied by init; several methods dereference it without a null check,
     * so init has to run before them.
     */
    private BottomBarController videoController;
    private boolean isIncentive;
    private HtmlEndCard htmlEndCard;
    private TemplateEndCard templateEndCard;
    /**
     * Assigned in prepareAd before createEndCards runs, because the card constructors read this
     * field rather than the method parameter.
     */
    private AbstractEndCardFrameLayout endCardLayout;
    /**
     * Card that receives forwarded calls: the template card when one exists, else the HTML card,
     * else null; the forwarding methods check for null first.
     */
    private EndCard currentEndCard;
    /**
     * Remaining end-card countdown in milliseconds; -1 means no countdown was started, so
     * resumeCountdown and onVideoStateChanged leave the activity timer alone while it is negative.
     */
    private int countdown = -1;
    /**
     * Set only by closeEndCard; restoreEndCard uses it to show the reward view again, and
     * isEndCardDisplayed treats a closed card as displayed.
     */
    private boolean isClosed = false;
    /**
     * Set through setRewardReady; together with audioMuted it opens the guard in closeEndCard and,
     * with isVideoCompleted, makes isEndCardReady true.
     */
    private final AtomicBoolean rewardFlag = new AtomicBoolean(false);
    /**
     * Filled from the ad config in initEndCardState; until then isEndCardReady stays false.
     */
    private final AtomicBoolean isVideoCompleted = new AtomicBoolean(false);
    private int playDuration = 0;
    private boolean audioMuted;
    private AdInfo2 ad;
    private AdSlotInfo adSlot;
    private RewardCallback callback;
    /**
     * Width and height are passed to card constructors by value, so a later change made by
     * adjustEndCardLayout reaches only cards built afterwards, such as the template card created
     * in setAd.
     */
    private int endCardWidth;
    private int endCardHeight;
    /**
     * Makes prepareAd one-shot; later ads go through setAd instead.
     */
    private boolean isInitialized = false;
    /**
     * Looked up once in prepareAd; when true adjustEndCardLayout leaves sizes and window padding
     * unchanged.
     */
    private boolean isBlackListed;
    private String scene;

    public RewardEndCardController(TTBaseVideoActivity activity) {
        this.activity = activity;
        this.rewardView = new RewardView(activity);
    }

    /**
     * Only stores collaborators and settings; no card is built here, and prepareAd depends on
     * every value set below.
     */
    public void init(BottomBarController controller, RewardCallback callback, boolean isIncentive, String scene,
                     int endCardWidth, int endCardHeight
    ) {
        this.isIncentive = isIncentive;
        this.videoController = controller;
        this.callback = callback;
        this.scene = scene;
        this.endCardWidth = endCardWidth;
        this.endCardHeight = endCardHeight;
    }

    /**
     * Does nothing once the reward is ready and the video has completed. Otherwise restarts the
     * activity timer with the remaining milliseconds, redraws the label, and lets the card resume
     * its own countdown.
     */
    public void resumeCountdown() {
        if (isEndCardReady()) {
            return;
        }
        if (countdown >= 0) {
            activity.startCountdownTimer(countdown);
            // A tick of 0 refreshes the label without subtracting any time from countdown.
            tickCountdown(0);
        }
        if (currentEndCard != null) {
            currentEndCard.onResumeCountdown();
        }
    }

    /**
     * Whatever the value of playing, pauses the activity's timer if a countdown exists, then
     * passes the flag to the current card.
     */
    public void onVideoStateChanged(boolean playing) {
        if (countdown >= 0) {
            activity.pauseCountdownTimer();
        }

        if (currentEndCard != null) {
            currentEndCard.onVideoStateChanged(playing);
        }
    }

    public void setRewardReady(boolean ready) {
        rewardFlag.set(ready);
    }

    /**
     * Proceeds only if the reward is ready or audio is muted; showEndCard mutes first so its
     * fallback close can pass this check.
     */
    public void closeEndCard(boolean closeRewardView) {
        if (!isRewardReady() && !isAudioMuted()) {
            return;
        }
        isClosed = true;
        if (currentEndCard != null) {
            currentEndCard.markClosed();
            currentEndCard.refreshView();
        }
        if (templateEndCard != null) {
            templateEndCard.onCloseClicked();
            templateEndCard.setClosed(true);
        }
        if (videoController != null) {
            videoController.onCloseEndCard();
        }
        // The event is built inside the callback, so progress and card id are read when the task
        // runs. Type is 7 for incentive mode and 8 otherwise.
        TaskExecutor.getInstance().reportTimestamp(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                String id = AdIdUtils.getAdId(ad);
                String tag = AdIdUtils.getTypeLabel(ad);
                int type = isIncentive ? 7 : 8;
                EventInfo eventInfo = EventInfo.create().setType(String.valueOf(type)).setAdId(id).setTag(tag);
                eventInfo.setProgress(getCurrentEndCardProgress()).setEndCardId(getCurrentEndCardId());
                eventInfo.setJsonBody(ad.getJsonBody()).setUniqueKey(ad.getUniqueKey());
                return eventInfo;
            }
        });
        rewardView.onEndCardClose();
        // 8 is the value of View.GONE, so the top bar is removed from layout for ads that hide the
        // close control.
        if (AdSettings3.isCloseHidden(ad)) {
            activity.setTopBarVisibility(8);
        }
        videoController.setCloseEnabled(true);
        videoController.setCountdownVisible(false);
        // After 500 ms the close control is enabled again. If neither skip nor close is visible,
        // the bar is switched to its close state, and in incentive mode with the template card
        // showing the repeating tip toast starts.
        activity.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoController.setCloseEnabled(true);
                if (!videoController.isSkipOrCloseVisible()) {
                    videoController.setEndCardInfo(false, null, null, true, true);
                    if (isTemplateEndCardShowing() && isIncentive) {
                        showTipToast();
                    }
                }
            }
        }, 500);
        // With closeRewardView set, the close state is shown unless the ad hides the countdown,
        // the sound control is hidden, and dislike follows the ad's setting.
        if (closeRewardView) {
            if (!AdConfigs.hidesCountdown(ad)) {
                videoController.setEndCardInfo(false, null, null, true, true);
            }
            videoController.setShowSound(false);

            videoController.setShowDislike(ad.isDislikeEnabled());
        }
    }

    public void setTemplateEndCardSize(int width, int height) {
        if (templateEndCard != null) {
            templateEndCard.setSize(width, height);
        }
    }

    /**
     * Order matters: the ad must be stored before createEndCards reads it, cards must exist before
     * bindEndCardListeners wires them, and the blocklist result is used later by
     * adjustEndCardLayout.
     */
    public void prepareAd(AdInfo2 ad, AdSlotInfo adSlot, MultiProcessData multiProcessData, AbstractEndCardFrameLayout endCardLayout) {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        this.ad = ad;
        this.adSlot = adSlot;
        this.rewardView.bindAd(ad);
        this.endCardLayout = endCardLayout;
        createEndCards(endCardLayout);
        bindEndCardListeners(multiProcessData);
        // The blocklist is keyed by the string form of the ad id.
        isBlackListed = AdRuntimeFilter.isBlocked(String.valueOf(AdIdUtils.getAdId(this.ad)));
    }

    /**
     * Besides muting the template card, this flag lets closeEndCard run even before the reward is
     * ready.
     */
    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
        if (templateEndCard != null) {
            templateEndCard.setAudioMuted(audioMuted);
        }
    }

    public void onVideoSizeChanged(int width, int height) {
        if (currentEndCard != null) {
            currentEndCard.onVideoSizeChanged(width, height);
        }
    }

    public void onVideoVisibilityChanged(boolean isResume) {
        if (currentEndCard != null) {
            currentEndCard.onVisibilityChanged(isResume);
        }
    }

    /**
     * Rebinds to another ad. An ad with a template card reuses or creates the template card and
     * wires the same close and action listeners as bindEndCardListeners; otherwise the existing
     * HTML card, possibly null, becomes current and receives the new ad through setAd.
     */
    public void setAd(AdInfo2 ad, AdSlotInfo adSlot) {
        this.ad = ad;
        this.adSlot = adSlot;
        this.rewardView.bindAd(ad);
        this.rewardView.bindAdSlot(this.adSlot);
        if (AdCheckHelper.hasTemplateEndCard(ad)) {
            if (templateEndCard == null) {
                templateEndCard = new TemplateEndCard(
                        activity,
                        this.ad,
                        this.scene,
                        endCardWidth,
                        endCardHeight,
                        isIncentive,
                        endCardLayout
                );
            }
            currentEndCard = templateEndCard;
            templateEndCard.setCloseListener(new EndCardCloseListener() {
                @Override
                public void onEndCardClose() {
                    closeEndCard(false);
                }
            });
            templateEndCard.setActionListener(new EndCardActionListener() {
                @Override
                public void onReplay() {
                    activity.replay();
                }

                @Override
                public void onFinish() {
                    activity.finishAd(true, true);
                }

                @Override
                public BottomBarController getVideoController() {
                    return videoController;
                }
            });
        } else {
            currentEndCard = htmlEndCard;
        }
        // Any Throwable from card setup is swallowed, so currentEndCard stays switched even if its
        // init or slot binding did not finish.
        try {
            if (currentEndCard != null) {
                currentEndCard.setAd(this.ad);
                currentEndCard.init(isIncentive, activity.getExtraInfo(), videoController.getBarView());
                currentEndCard.setAdSlot(callback.getSource(), this.adSlot);
                // Reloads both cards under the same conditions as refreshEndCards, not only the
                // current one.
                refreshEndCards();
            }
        } catch (Throwable ignored) {
        }
    }

    public void setEndCardExtras(Map<String, Object> extra) {
        if (currentEndCard != null) {
            currentEndCard.setExtras(extra);
        }
    }

    public void onEndCardResult(boolean result, int stage, String errorMsg) {
        if (currentEndCard != null) {
            currentEndCard.onResult(result, stage, errorMsg);
        }
    }

    public void onVideoProgress(long position, long playTime, int barSize) {
        if (currentEndCard != null) {
            currentEndCard.onVideoProgress(position, playTime, barSize);
        }
    }

    /**
     * Does nothing when the ad had no end-card URL and no HTML card was built.
     */
    public void setHtmlEndCardTemplate(TempEndCardModel tempEndcardModel) {
        if (htmlEndCard == null) {
            return;
        }
        htmlEndCard.setTemplateModel(tempEndcardModel);
    }

    /**
     * The duration source depends on the current card's type: the ad's end-card countdown for
     * HTML, the template countdown for template. It is 0 for a null ad or no card, and
     * tickCountdown treats the result as milliseconds.
     */
    private int getEndCardDuration(AdInfo2 ad) {
        if (ad == null) {
            return 0;
        }
        if (currentEndCard instanceof HtmlEndCard) {
            return ad.getEndCardCountdown();
        } else if (currentEndCard instanceof TemplateEndCard) {
            return AdCheckHelper.getTemplateCountdown(ad);
        }
        return 0;
    }

    /**
     * leftSeconds uses integer division: countdown 5500 gives 5, so the label shows 5 plus a fixed
     * suffix. A tick of 1000 then leaves 4500 and schedules the next tick. Countdown 800 gives 0,
     * so the close state is shown and no tick is scheduled.
     */
    private void tickCountdown(long time) {
        int leftSeconds = countdown / 1000;
        if (!AdConfigs.hidesCountdown(ad)) {
            if (leftSeconds > 0) {
                videoController.setEndCardInfo(false, leftSeconds + decrypt_string.decrypt(new int[]{33155, 240}), null, false, false);
            } else {
                videoController.setEndCardInfo(false, null, null, true, true);
            }
        }
        if (leftSeconds > 0) {
            // The decrement happens after the label update, so the label shows the value from
            // before this tick.
            countdown = (int) (countdown - time);
            activity.scheduleCountdownTick(time);
        }
    }

    public void setEndCardJson(JSONObject jsonObject) {
        if (currentEndCard != null) {
            currentEndCard.setJson(jsonObject);
        }
    }

    /**
     * The template card reloads here only when the ad has no material URL or preloading is off;
     * when a URL exists, showEndCard reloads it instead. The HTML card reloads whenever it exists.
     */
    public void refreshEndCards() {
        LogUtils.log(
                decrypt_string.decrypt(new int[]{21448, 154, 173, 191, 169, 186, 172, 142, 189, 164, 164, 159, 173, 170, 158, 161, 173, 191, 133, 169, 166, 169, 175, 173, 186}),
                decrypt_string.decrypt(new int[]{45837, 126, 121, 108, 127, 121, 65, 98, 108, 105, 72, 99, 105, 78, 108, 127, 105})
        );

        if (templateEndCard != null && (!MaterialConfig.hasUrl(ad) || !AdMaterialUtils.isPreloadEnabled(ad))) {
            templateEndCard.reload();
        }
        if (htmlEndCard != null) {
            htmlEndCard.reload();
        }
    }

    public void createEndCards(AbstractEndCardFrameLayout endCardLayout) {
        // An ad whose video duration is exactly 1 gets no cards, so currentEndCard stays null and
        // every forwarding method becomes a no-op.
        if (ad.getVideoDuration() == 1) {
            return;
        }
        if (AdCheckHelper.hasTemplateEndCard(ad)) {
            templateEndCard = new TemplateEndCard(activity, ad, this.scene, this.endCardWidth, this.endCardHeight, this.isIncentive, this.endCardLayout);
        }
        if (!TextUtils.isEmpty(AdEndCardUtils.getEndCardUrl(ad))) {
            htmlEndCard = new HtmlEndCard(activity, ad, this.scene, this.endCardWidth, this.endCardHeight, this.isIncentive, this.endCardLayout);
        }
        // 默认设置卡片逻辑
        if (templateEndCard == null) {
            currentEndCard = htmlEndCard;
        } else {
            currentEndCard = templateEndCard;
        }
    }

    /**
     * Both cards get init and slot binding. Only the template card receives multi-process data and
     * listeners: its close request goes to closeEndCard(false), replay goes to the activity, and
     * finish calls finishAd(true, true).
     */
    public void bindEndCardListeners(MultiProcessData multiProcessData) {
        Map<String, Object> map = activity.getExtraInfo();
        rewardView.bindAdSlot(adSlot);
        if (templateEndCard != null) {
            templateEndCard.setMultiProcessData(multiProcessData);
            templateEndCard.init(isIncentive, map, videoController.getBarView());
            templateEndCard.setAdSlot(callback.getSource(), adSlot);
            templateEndCard.setCloseListener(new EndCardCloseListener() {
                @Override
                public void onEndCardClose() {
                    closeEndCard(false);
                }
            });
            templateEndCard.setActionListener(new EndCardActionListener() {
                @Override
                public void onReplay() {
                    activity.replay();
                }

                @Override
                public void onFinish() {
                    activity.finishAd(true, true);
                }

                @Override
                public BottomBarController getVideoController() {
                    return videoController;
                }
            });
        }
        if (htmlEndCard != null) {
            htmlEndCard.init(isIncentive, map, videoController.getBarView());
            htmlEndCard.setAdSlot(callback.getSource(), adSlot);
        }
    }

    /**
     * The empty check runs inside the posted runnable, so the text is shown on the main thread and
     * empty or null text is ignored there.
     */
    public void notifyEndCardText(final String endCardText) {
        activity.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(endCardText)) {
                    return;
                }
                rewardView.showText(endCardText);
            }
        });
    }

    /**
     * Runs only for ads with an active view state that are not blocklisted. Ratio 100 takes the
     * full computed size. Otherwise the padding is subtracted: a 360x640 size with padding
     * 10,20,10,20 gives 340x600, and the same padding, converted from dp to px, is applied to the
     * window's decor view. Any Throwable leaves the earlier sizes in place.
     */
    private void adjustEndCardLayout() {
        try {
            if (!ViewState.hasActiveState(ad) || isBlackListed) {
                return;
            }
            float[] size = ScreenLayout.computeBarSizes(activity.getApplicationContext(), ad.getVideoRatio(), ad.getOrientationMode());
            float baseWidth = size[0];
            float baseHeight = size[1];
            if (ad.getVideoRatio() == 100) {
                this.endCardWidth = (int) baseWidth;
                this.endCardHeight = (int) baseHeight;
            } else {
                int[] padding = ScreenLayout.computeBarPadding(activity.getApplicationContext(), ad.getVideoRatio(), ad.getShakeThreshold(), ad.getOrientationMode());
                int paddingLeft = padding[0];
                int paddingTop = padding[1];
                int paddingRight = padding[2];
                int paddingBottom = padding[3];

                this.endCardWidth = (int) (baseWidth - paddingLeft - paddingRight);
                this.endCardHeight = (int) (baseHeight - paddingTop - paddingBottom);

                activity.getWindow().getDecorView().setPadding(
                        DisplayUtils.dipToPxRounded(activity, paddingLeft),
                        DisplayUtils.dipToPxRounded(activity, paddingTop),
                        DisplayUtils.dipToPxRounded(activity, paddingRight),
                        DisplayUtils.dipToPxRounded(activity, paddingBottom)
                );
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Returns once the activity is destroyed; that check is the only thing that stops the
     * rescheduling loop below. Each round shows a centred long toast whose padded vertical layout
     * holds one white 14sp text line.
     */
    private void showTipToast() {
        if (activity.isDestroyed()) {
            return;
        }
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{18767, 108, 12, 12, 126, 121, 126, 119, 125, 124})));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(DisplayUtils.dipToPxRounded(activity, 20), DisplayUtils.dipToPxRounded(activity, 12), DisplayUtils.dipToPxRounded(activity, 20), DisplayUtils.dipToPxRounded(activity, 12));
        TextView tx1 = new TextView(activity);
        tx1.setTextColor(Color.WHITE);
        tx1.setText(decrypt_string.decrypt(new int[]{55991, 86336, 112373, 99765, 99471, 114519, 112226, 100710, 114569, 99297, 100358, 75195, 86336, 101316, 85850, 84858, 86370}));
        tx1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        linearLayout.addView(tx1);
        toast.setView(linearLayout);
        toast.show();
        // 每 6 秒重复显示提示，直到页面销毁
        activity.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showTipToast();
            }
        }, 6000);
    }

    /**
     * Callback a card uses to ask for closing; both places that set it call closeEndCard(false).
     */
    public interface EndCardCloseListener {
        void onEndCardClose();
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void destroyEndCards() {
        if (htmlEndCard != null) {
            htmlEndCard.destroy();
        }
        if (templateEndCard != null) {
            templateEndCard.destroy();
        }
    }

    /**
     * True only when a current card exists and reports ready.
     */
    public boolean isCurrentEndCardShowing() {
        return currentEndCard != null && currentEndCard.isReady();
    }

    public boolean isCurrentEndCardFinished() {
        return currentEndCard != null && currentEndCard.isFinished();
    }

    public boolean isRewardReady() {
        return rewardFlag.get();
    }

    public void pauseCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.pause();
        }
    }

    /**
     * 0 when no card exists; closeEndCard's report reads this value.
     */
    public int getCurrentEndCardProgress() {
        return currentEndCard != null ? currentEndCard.getProgress() : 0;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    /**
     * Audio is muted first, which lets closeEndCard pass its guard. If the template card is not
     * ready, the card is closed at once. When an HTML card and a template card both exist, the
     * template card becomes current afterwards.
     */
    public void showEndCard() {
        setAudioMuted(true);
        // Reloads the template card for ads with a material URL, the case refreshEndCards skips.
        if (templateEndCard != null && MaterialConfig.hasUrl(ad)) {
            templateEndCard.reload();
        }
        if (templateEndCard != null && templateEndCard.isReady()) {
            // A rendered card, or one whose ad disables direct show, goes through show() with mode
            // 2 when the play controller is a PlayerActivity and 0 otherwise; an unrendered card
            // with direct show enabled is shown directly.
            if (templateEndCard.isRendered() || !AdMaterialUtils.isDirectShowEnabled(ad)) {
                templateEndCard.show(activity.getPlayController() instanceof PlayerActivity ? 2 : 0);
            } else {
                showTemplateEndCard();
            }
        } else {
            closeEndCard(false);
        }
        if (htmlEndCard != null && templateEndCard != null) {
            currentEndCard = templateEndCard;
        }
    }

    /**
     * False when no HTML card exists; otherwise the card's own pending state.
     */
    public boolean hasHtmlEndCardPending() {
        if (htmlEndCard == null) {
            return false;
        }
        return htmlEndCard.isPending();
    }

    public void resumeCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.resume();
        }
    }

    public boolean isTemplateEndCardShowing() {
        return templateEndCard != null && templateEndCard.isShowing();
    }

    /**
     * Consumes one second of countdown and refreshes the label.
     */
    public void startCountdown() {
        tickCountdown(1000);
    }

    /**
     * Reverses showEndCard: unmuting returns closeEndCard's guard to depending only on the reward
     * flag, the template view is reset, the reward view reappears if the card was closed, and the
     * HTML card becomes current when present.
     */
    public void restoreEndCard() {
        setAudioMuted(false);
        if (templateEndCard != null) {
            templateEndCard.resetView();
            templateEndCard.refreshView();
        }
        if (isClosed) {
            showRewardView();
        }
        if (htmlEndCard != null) {
            currentEndCard = htmlEndCard;
        }
    }

    /**
     * When true, resumeCountdown and initCountdown skip all countdown work.
     */
    public boolean isEndCardReady() {
        return isRewardReady() && isVideoCompleted.get();
    }

    public void interruptCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.interrupt();
        }
    }

    public void releaseEndCardResources() {
        if (htmlEndCard != null) {
            htmlEndCard.releaseResources();
        }
        if (templateEndCard != null) {
            templateEndCard.releaseResources();
        }
    }

    /**
     * Forwards the flag to the template card only; audioMuted and closeEndCard's guard are
     * unaffected.
     */
    public void setTemplateEndCardMuted(boolean ad) {
        if (templateEndCard != null) {
            templateEndCard.setMuted(ad);
        }
    }

    /**
     * The readiness test depends on the ad: finished-state ads ask whether the current card
     * finished, others whether it reports ready. A playable current card is required in both
     * cases, and a non-disabled template ad passes even when not ready.
     */
    public boolean canShowEndCardNow() {
        boolean usesFinishState = AdEndCardUtils.usesFinishState(ad);
        String tag = decrypt_string.decrypt(new int[]{26671, 125, 74, 88, 78, 93, 75, 105, 90, 67, 67, 120, 74, 77, 121, 70, 74, 88, 98, 78, 65, 78, 72, 74, 93});
        boolean ready;
        if (usesFinishState) {
            LogUtils.log(tag, decrypt_string.decrypt(new int[]{43486, 189, 191, 176, 254, 173, 182, 177, 169, 254, 187, 176, 186, 254, 189, 191, 172, 186, 254, 184, 177, 178, 178, 177, 169, 254, 180, 173}));
            ready = isCurrentEndCardFinished();
        } else {
            LogUtils.log(tag, decrypt_string.decrypt(new int[]{17520, 19, 17, 30, 80, 3, 24, 31, 7, 80, 21, 30, 20, 80, 19, 17, 2, 20, 80, 22, 31, 28, 28, 31, 7, 80, 26, 3, 80, 39, 21, 18, 38, 25, 21, 7, 51, 28, 25, 21, 30, 4}));
            ready = isCurrentEndCardShowing();
        }
        return isCurrentEndCardPlayable()
                && (ready || canShowEndCard());
    }

    /**
     * Skipped when the ad disables the countdown or the end card is already ready. A negative
     * duration is clamped, so -5 becomes 0 and the first tick shows the close state at once.
     */
    public void initCountdown() {
        if (AdCheckHelper.isCountdownDisabled(ad)) {
            return;
        }
        if (!isEndCardReady()) {
            int countdown = getEndCardDuration(ad);
            this.countdown = Math.max(countdown, 0);
            tickCountdown(0);
        }
    }

    public long getTemplateEndCardDuration() {
        if (templateEndCard != null) {
            return templateEndCard.getDuration();
        }
        return 0;
    }

    /**
     * Starts the countdown unless hidden, hides progress, skip and countdown views, shows the
     * sound control only for a non-HTML card, resizes the layout, then prepares the card and shows
     * it with mode 1.
     */
    public void bindEndCard() {
        if (!AdConfigs.hidesCountdown(ad)) {
            initCountdown();
        }
        videoController.setProgressVisible(false);
        videoController.setSkipVisible(false);
        videoController.setShowDislike(ad.isDislikeEnabled());
        videoController.setCountdownVisible(false);
        videoController.setShowSound(!(currentEndCard instanceof HtmlEndCard));
        adjustEndCardLayout();
        if (currentEndCard != null) {
            currentEndCard.prepare();
            currentEndCard.show(1);
        }
    }

    /**
     * Falls back to a fixed string when no card exists, so the close report always has an id.
     */
    public String getCurrentEndCardId() {
        return currentEndCard != null ? currentEndCard.getEndCardId() : decrypt_string.decrypt(new int[]{35165});
    }

    /**
     * A closed card counts as displayed. A template card depends on its own flag, an HTML card
     * counts as soon as it is current, and no card gives false.
     */
    public boolean isEndCardDisplayed() {
        return isClosed || (currentEndCard instanceof TemplateEndCard ? templateEndCard.isDisplayed() : currentEndCard instanceof HtmlEndCard);
    }

    public boolean isCurrentEndCardLoaded() {
        return currentEndCard != null && currentEndCard.isLoaded();
    }

    public boolean isTemplateEndCardReady() {
        return templateEndCard != null && templateEndCard.isReady();
    }

    public void showRewardView() {
        rewardView.show();
    }

    /**
     * Falls back to a fixed string when no card exists.
     */
    public String getCurrentEndCardUrl() {
        return currentEndCard != null ? currentEndCard.getUrl() : decrypt_string.decrypt(new int[]{36767, 250, 241, 251, 252, 254, 237, 251});
    }

    public boolean isTemplateEndCardActive() {
        return currentEndCard instanceof TemplateEndCard;
    }

    /**
     * Acts only while the HTML card is current and a template card exists, resetting and
     * refreshing the template view.
     */
    public void releaseHtmlEndCard() {
        if (currentEndCard == htmlEndCard && templateEndCard != null) {
            templateEndCard.resetView();
            templateEndCard.refreshView();
        }
    }

    public boolean isCurrentEndCardPlayable() {
        return currentEndCard != null && currentEndCard.isPlayable();
    }

    public AdWebContext getTemplateEndCardInfo() {
        if (templateEndCard != null) {
            return templateEndCard.getWebContext();
        }
        return null;
    }

    public void showTemplateEndCard() {
        if (templateEndCard != null) {
            templateEndCard.showDirectly();
        }
    }

    public void switchToHtmlEndCard() {
        if (htmlEndCard != null) {
            currentEndCard = htmlEndCard;
        }
    }

    public void stopCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.stop();
        }
    }

    public void hideCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.hide();
        }
    }

    /**
     * Computes playDuration from the ad and the player's progress, reads completion from the ad
     * config, then sets a static flag in RewardFlags that is shared beyond this instance.
     */
    public void initEndCardState() {
        playDuration = AdConfigs.getPlayDuration(ad, activity.getPlayController().getPlayProgress());
        isVideoCompleted.set(AdConfigs.isVideoCompleted(ad));
        RewardFlags.rewardStateInitialized = true;
    }

    /**
     * currentEndCard keeps its reference after release.
     */
    public void recycleEndCard() {
        if (currentEndCard != null) {
            currentEndCard.onRecycle();
        }
        if (currentEndCard != null) {
            currentEndCard.release();
        }
    }

    public void replayCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.replay();
        }
    }

    public void showCurrentEndCard() {
        if (currentEndCard != null) {
            currentEndCard.showContent();
        }
    }

    /**
     * Actions a card can ask of its host: replay the video, finish the ad, or reach the bottom-bar
     * controller.
     */
    public interface EndCardActionListener {
        void onReplay();

        void onFinish();

        BottomBarController getVideoController();
    }

    /**
     * These static accessors hand private members to any caller holding a controller; they add no
     * checks of their own.
     */
    public static void triggerTipToast(RewardEndCardController controller) {
        controller.showTipToast();
    }

    public static BottomBarController getVideoController(RewardEndCardController controller) {
        return controller.videoController;
    }

    public static boolean isIncentive(RewardEndCardController controller) {
        return controller.isIncentive;
    }

    /**
     * True for ads with a template card that is not disabled; canShowEndCardNow uses this as its
     * fallback.
     */
    private boolean canShowEndCard() {
        return AdCheckHelper.hasTemplateEndCard(ad) && !AdMaterialUtils.isTemplateDisabled(ad);
    }

    public static RewardView getRewardView(RewardEndCardController controller) {
        return controller.rewardView;
    }

    public static TTBaseVideoActivity getActivity(RewardEndCardController controller) {
        return controller.activity;
    }

    public static AdInfo2 getAd(RewardEndCardController controller) {
        return controller.ad;
    }
}
