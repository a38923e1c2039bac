/*
 * Runs a full-screen ad that can be a video or not, moving through phases held in the state field:
 * 1 or 2 from the ad type, 3 once the endcard or finish is reached, and 4 while suspended.
 * registerCallbacks wires lifecycle, click, reward, video and dialog events, taken from
 * callbacks(), videoCallbacks() and ServiceLocator, into private handlers that share state,
 * paused, finishing and the inherited rewardPending. Close requests go from handleClose to
 * onCountdownEnd or onEndcardClick, and both can end in onEndcardOrClose. registerCallbacks must
 * run before events arrive, because the handlers and the clickTracker model are set up only there.
 */
package com.qq.e.comm.plugin.fs.fullscreen;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adview.video.VideoEvent;
import com.qq.e.comm.plugin.callback.biz.DialogStateCallback;
import com.qq.e.comm.plugin.callback.biz.LifecycleCallback;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.ui2.ComplainDialog;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.e.comm.plugin.fs.launch.AdLaunchHelper;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.fs.launch.FsReporter;
import com.qq.e.comm.plugin.fs.launch.FsStateReporter;
import com.qq.e.comm.plugin.fs.launch.FsTimeCalc;
import com.qq.e.comm.plugin.fs.widget.card.RewardCard;
import com.qq.e.comm.plugin.fs.widget.floating.PopupDialog;
import com.qq.e.comm.plugin.fs.card.AdView;
import com.qq.e.comm.plugin.listener.LandingPage;
import com.qq.e.comm.plugin.util.reward.RewardListener;
import com.qq.e.comm.plugin.rewardvideo.RewardRecord;
import com.qq.e.comm.plugin.rewardvideo.RewardTracker;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoManager;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.ViewReporter;

import java.util.Locale;

public class FullScreenVideoView extends FullScreenBaseView {
    /**
     * Created on first use in showDialog and reused after that; onCountdownEnd cancels it if it is
     * still showing once no reward is pending.
     */
    public PopupDialog popupView;
    /**
     * Set only by markEnded; after that the video-click observer logs and ignores taps instead of
     * passing them to adView.
     */
    private boolean ended;
    /**
     * True while a dialog is shown.
     */
    private boolean paused = false;
    /**
     * Set once the video reports an error.
     */
    private boolean finishing = false;
    /**
     * 1 or 2 from the ad type, 3 once the endcard state is reached, 4 while suspended.
     */
    public int state;

    /**
     * The starting phase comes from the ad type: 1 for video ads, 2 otherwise; onResumeState
     * applies the same rule to leave the suspended state.
     */
    public FullScreenVideoView(Activity activity, AdInfo3 adInfo, AdStrategy strategy){
        super(activity, adInfo, strategy);
        state = adInfo.isVideoType() ? 1 : 2;
    }

    /**
     * Read by the ON_RESUME lifecycle handler so that returning to the activity does not restart
     * playback under an open dialog.
     */
    private boolean isPaused() {
        return paused;
    }

    /**
     * Needs both an endcard view and ad extras that report a playable endcard; prepare,
     * performClick and onCountdownEnd use it to pick their branch.
     */
    private boolean hasPlayableEndcard() {
        return this.endcardView != null && this.adInfo != null && this.adInfo.getExtras() != null
                && this.adInfo.getExtras().hasPlayableEndcard();
    }

    /**
     * Used by the close-click observer and by onBackPressed. The strategy picks the countdown path
     * (reward check, endcard or close) or the skip path, and the listener is told of the close
     * click after either path.
     */
    private void handleClose() {
        if (strategy.useCountdownClose()) {
            this.onCountdownEnd();
        } else {
            this.onEndcardClick();
        }

        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    /**
     * Does nothing once state is 3, so no retention dialog appears over an endcard. After the
     * popup shows, onShow is dispatched with code 2, which pauses playback through the
     * dialog-state observers. Continue dispatches onDismiss(2) to resume, and Quit closes the ad.
     */
    private void showDialog(String message, String message2, String btnMessage) {
        if (this.state == 3) {
            return;
        }

        if (this.popupView == null) {
            this.popupView = new PopupDialog(this.activity);
        }

        this.popupView.showWith(this.activity, this.adInfo, this.strategy, message, message2,
                btnMessage, new PopupDialog.Callback() {
                    @Override
                    public void onContinue() {
                        getDialogStateCallback().onDismiss().dispatch(2);
                    }

                    @Override
                    public void onQuit() {
                        callbacks().onClose().trigger();
                    }
                });

        getDialogStateCallback().onShow().dispatch(2);
    }

    /**
     * hasSound is true for stop and complete events and false for errors. A completed video with
     * closeOnComplete closes at once; an error only shows the endcard if one is enabled, and
     * otherwise does nothing here.
     */
    private void onCloseRequested(boolean hasSound) {
        if (hasSound && this.strategy.closeOnComplete()) {
            this.callbacks().onClose().trigger();
        } else if (hasEndcard()) {
            this.callbacks().onEndcardShow().trigger();
        }
    }

    /**
     * Shared by the primary and secondary click observers. It records the click in the strategy,
     * logs the request label, and reports the click with the playable-endcard flag. Only when
     * state is 1 (video) and the request carries an ad does it report click result code 3, before
     * onAdClicked fires.
     */
    private void performClick(ClickRequest clickRequest) {
        strategy.recordClick();
        String message = decrypt_string.decrypt(new int[]{30879, 240, 241, 222, 219, 220, 243, 246, 252, 244, 179,
                191, 252, 243, 246, 252, 244, 222, 237, 250, 254, 191, 165, 191}) + clickRequest.label;
        Logger2.debug(decrypt_string.decrypt(new int[]{41119, 209, 254, 235, 246, 233, 250, 217, 204, 207, 237, 250,
                236, 250, 241, 235, 250, 237}), message);
        AdLaunchHelper.report(clickTracker, clickRequest, hasPlayableEndcard(), container);
        if (state == 1 && clickRequest.getAdInfo() != null) {
            AdLaunchHelper.reportClickResult(clickRequest.getAdInfo(), getRewardCallback(), strategy.getPlayInfo(), 3);
        }
        callbacks().onAdClicked().trigger();
    }

    /**
     * While suspended (state 4), a close request resumes the ad and restores its phase instead of
     * closing; otherwise the close is reported with true and onClose fires.
     */
    @Override
    public void close() {
        if (state == 4) {
            onResumeState();
            return;
        }
        FsStateReporter.reportClose(adInfo, true);
        callbacks().onClose().trigger();
    }

    /**
     * After the base handling, the clicked ad's close is reported with false; a request without an
     * ad skips that report.
     */
    @Override
    public void onClick(ClickRequest clickRequest, boolean flag) {
        super.onClick(clickRequest, flag);
        AdInfo3 clickedAd = clickRequest.getAdInfo();
        if (clickedAd == null) {
            return;
        }
        FsStateReporter.reportClose(clickedAd, false);
    }

    @Override
    public void markEnded() {
        // Also dispatches onEnded with true, so observers learn of the end at the same moment the
        // flag blocks further video clicks.
        this.ended = true;
        this.callbacks().onEnded().dispatch(true);
    }

    /**
     * Ignored once detached. Playback is paused before state becomes 4, and from then on close,
     * back press and ON_RESUME treat the ad as suspended until onResumeState restores it.
     */
    @Override
    public void suspend() {
        if (this.detached) {
            return;
        }

        this.pause();
        this.state = 4;
    }

    /**
     * Has no effect while suspended. The endcard view is removed through a Runnable on the UI
     * thread, and only while the view is attached, so the removal can run after the code below.
     */
    @Override
    public void finishVideo() {
        Logger2.debug(decrypt_string.decrypt(new int[]{27463, 9, 38, 51, 46, 49, 34, 1, 20, 23, 53, 34, 52, 34, 41,
                51, 34, 53}),
                decrypt_string.decrypt(new int[]{64971, 164, 165, 142, 165, 175, 136, 170, 185, 175, 152, 163, 164,
                188}));
        if (this.state == 4) {
            return;
        }

        if (!this.detached) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FullScreenVideoView.this.container.removeView(FullScreenVideoView.this.endcardView);
                }
            });
        }

        // Finish observers and the listener are told before state becomes 3; once it is 3, resume
        // and showDialog do nothing.
        this.callbacks().onFinish().trigger();
        if (this.listener != null) {
            this.listener.onVideoFinished();
        }

        this.state = 3;
    }

    /**
     * When either a playable or a regular endcard exists, neither the strategy is applied to the
     * activity nor the base prepare runs.
     */
    @Override
    public void prepare() {
        if (!this.hasPlayableEndcard() && !this.hasEndcard()) {
            this.strategy.applyTo(this.activity);
            super.prepare();
        }
    }

    /**
     * The debug message is logged at once, as is strategy.onExposure below. Binding the container,
     * the onExposure trigger and both exposure reports are posted to the container and run later
     * on its UI thread.
     */
    @Override
    public void onShow() {
        Logger2.debug(decrypt_string.decrypt(new int[]{40381, 243, 220, 201, 212, 203, 216, 251, 238, 237, 207, 216,
                206, 216, 211, 201, 216, 207}),
                decrypt_string.decrypt(new int[]{57422, 33, 32, 15, 10, 11, 54, 62, 33, 61, 59, 60, 43}));
        this.container.post(new Runnable() {
            @Override
            public void run() {
                ActionManager.getInstance().bind(FullScreenVideoView.this.container, FullScreenVideoView.this.adInfo);
                FullScreenVideoView.this.callbacks().onExposure().trigger();

                AdLaunchHelper.reportViewResult(FullScreenVideoView.this.adInfo, FullScreenVideoView.this.container, 3);

                ViewReporter.reportExposure(FullScreenVideoView.this.container, FullScreenVideoView.this.adInfo);
            }
        });

        this.strategy.onExposure();
    }

    /**
     * Back is ignored, with a debug log, unless AdLaunchHelper.isInstalled accepts the ad. In
     * state 3 it closes and in state 4 it resumes. Otherwise, with a skip time of 5000, a position
     * of 3000 does nothing, while 6000 pauses and then calls handleClose only if closeOnBack
     * allows it. Without a player, back is always allowed.
     */
    @Override
    public void onBackPressed() {
        if (!AdLaunchHelper.isInstalled(adInfo)) {
            Logger2.debug(decrypt_string.decrypt(new int[]{5640, 70, 105, 124, 97, 126, 109, 78, 91, 88, 122, 109,
                    123, 109, 102, 124, 109, 122}),
                    decrypt_string.decrypt(new int[]{18085, 202, 203, 231, 196, 198, 206, 245, 215, 192, 214, 214,
                    192, 193, 133, 192, 203, 196, 199, 201, 192, 133, 152, 133, 195, 196, 201, 214, 192}));
            return;
        }

        if (this.state == 3) {
            this.close();
        } else if (state == 4) {
            this.onResumeState();
        } else {
            boolean shouldClose = this.videoPlayer == null ||
                    (this.videoPlayer.getCurrentPosition() >= this.strategy.getSkipTime());

            if (shouldClose) {
                pause();
                if (strategy.closeOnBack()) {
                    handleClose();
                }
            }

        }
    }

    @Override
    public void onExit() {
        // Runs the base exit first, then stamps the exit time on the ad and reports the exit; a
        // null ad skips both.
        super.onExit();
        if (this.adInfo != null) {
            this.adInfo.setExitTime(System.currentTimeMillis());
            FsStateReporter.reportExit(this.adInfo);
        }
    }

    @Override
    public void resume() {
        // Blocks resuming in state 3, so a dialog dismissal or an activity resume cannot restart
        // the video behind the endcard or after finish.
        if (this.state == 3) {
            return;
        }

        super.resume();
    }

    @Override
    public void registerCallbacks() {
        super.registerCallbacks();

        // Set before any click observer is registered, because performClick reports through
        // clickTracker.
        clickTracker.setAdModel(adInfo);

        // Uses the strategy's callback key, the same key getDialogStateCallback uses, so the
        // events of this ad instance reach these observers.
        ServiceLocator.getOrCreate(strategy.getCallbackKey(), LifecycleCallback.class)
                .onLifecycleEvent().observe(new PairCallback<LifecycleCallback.Event>(this) {
            @Override
            public void onEvent(LifecycleCallback.Event lifecycleState) {
                if (lifecycleState == null) {
                    return;
                }

                switch (lifecycleState) {
                    case ON_RESUME:
                        // Resumes only when no dialog is open and the ad is not suspended; pausing
                        // on ON_PAUSE happens only in state 1, the video phase.
                        if (!FullScreenVideoView.this.isPaused() && state != 4) {
                            resume();
                        }
                        break;
                    case ON_PAUSE:
                        if (state == 1) {
                            pause();
                        }
                        break;
                }
            }
        });

        this.callbacks().onCloseClick().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                handleClose();
            }
        });

        this.callbacks().onAdClick().observe(new PairCallback<ClickRequest>(this) {
            @Override
            public void onEvent(ClickRequest clickRequest) {
                // The click area is computed once and stored on both the reporter and the request.
                // The reporter gets the detail only for click type 2 and the x and y position only
                // for type 5.
                int clickArea = getClickArea();

                ReportManager receiver = ActionManager.getInstance().getReporter(container);
                if (receiver != null) {
                    receiver.setSource(clickRequest.source);
                    receiver.setLabel(clickRequest.label);
                    receiver.setClickType(clickRequest.clickType);
                    if(2 == clickRequest.clickType){
                        receiver.setDetail(clickRequest.detail);
                    }else if(5 == clickRequest.clickType){
                        receiver.setPosition(clickRequest.x,clickRequest.y);
                    }
                    receiver.setExtras(clickRequest.getExtras());
                    receiver.setViewInfo(clickRequest.viewInfo);
                    receiver.setActionInfo(clickRequest.actionInfo);
                    receiver.setExtraFlag(clickRequest.extraFlag);
                    receiver.setArea(clickArea);
                }

                clickRequest.touchInfo = ActionManager.getInstance().getTouchInfo(container);
                clickRequest.area = clickArea;
                performClick(clickRequest);

                // Set only after the primary click has been performed; secondary clicks leave it
                // unchanged.
                infoUpdated = true;
            }
        });

        this.callbacks().onSecondaryClick().observe(new PairCallback<ClickRequest>(this) {
            @Override
            public void onEvent(ClickRequest clickRequest) {
                // Copies the same request fields as the primary click, but without detail,
                // position or click area, and the request gets no area before performClick.
                ReportManager receiver = ActionManager.getInstance().getReporter(container);
                if (receiver != null) {
                    receiver.setSource(clickRequest.source);
                    receiver.setLabel(clickRequest.label);
                    receiver.setClickType(clickRequest.clickType);
                    receiver.setExtras(clickRequest.getExtras());
                    receiver.setViewInfo(clickRequest.viewInfo);
                    receiver.setActionInfo(clickRequest.actionInfo);
                    receiver.setExtraFlag(clickRequest.extraFlag);
                }

                clickRequest.touchInfo = ActionManager.getInstance().getTouchInfo(container);
                performClick(clickRequest);
            }
        });

        this.callbacks().onVideoClick().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void v) {
                if (ended) {
                    Logger2.debug(decrypt_string.decrypt(new int[]{16157, 83, 124, 105, 116, 107, 120, 91, 78, 77,
                            111, 120, 110, 120, 115, 105, 120, 111}),
                            decrypt_string.decrypt(new int[]{20836, 32, 1, 9, 11, 35, 5, 9, 1, 68, 1, 22, 22, 11,
                            22}));
                    return;
                }

                // Reached only while the video has not ended; the ended check above returns early
                // otherwise.
                adView.handleVideoClick();
            }
        });

        this.callbacks().onRewardTime().observe(new PairCallback<Long>(this) {
            @Override
            public void onEvent(Long $) {
                // The Long is the reward time, used both as the report time and as the time in the
                // RewardRecord.
                if ($ == null) {
                    return;
                }

                // Grants the reward at most once per pending period: rewardPending is cleared
                // after the callback, so later events return here.
                if (!rewardPending) {
                    return;
                }

                lastRewardTime = System.currentTimeMillis();

                RewardVideoManager sharedRewardVideo = RewardVideoManager.FULL_SCREEN;
                AdInfo3 adInfo = FullScreenVideoView.this.adInfo;
                // The duration is -1 without a player. The before and after reports wrap the
                // reward callback, and each rereads duration, time and elapsed exposure.
                long videoDuration = videoPlayer == null ? -1 : videoPlayer.getDuration();
                long reportTime = $;
                int exposureTime = ExposureStats.getElapsedTime();
                RewardTracker.reportBeforeReward(sharedRewardVideo, adInfo, videoDuration, reportTime, exposureTime,
                        videoPlayer == null ? null : videoPlayer.getVideoState(), false, false);

                boolean hasServerReward = FullScreenVideoView.this.adInfo.hasServerReward();
                // The reward value is 1 when the ad has a server reward and 0 otherwise, and the
                // same value goes to the record and the callback.
                int reward = hasServerReward ? 1 : 0;
                callbacks().onRewardRecord().dispatch(new RewardRecord($, ExposureStats.getElapsedTime(),
                        strategy.getRewardStage(), -1, rewardSource, reward));

                RewardListener callback = getRewardCallback();
                if (callback != null) {
                    callback.onReward(reward);
                }
                rewardPending = false;

                videoDuration = videoPlayer == null ? -1 : videoPlayer.getDuration();
                reportTime = $;
                exposureTime = ExposureStats.getElapsedTime();
                RewardTracker.reportAfterReward(sharedRewardVideo, adInfo, videoDuration, reportTime, exposureTime,
                        videoPlayer == null ? null : videoPlayer.getVideoState(), false, false);
                FsReporter.getInstance().onRewarded(adInfo);
            }
        });

        callbacks().onServerReward().observe(new PairCallback<Pair<Integer, Long>>(this) {
            @Override
            public void onEvent(Pair<Integer, Long> $) {
                if ($ == null) {
                   return;
                }

                // The pair holds the reward type and then the time. A null or mismatched type is
                // reported with that event code and target, and nothing is granted.
                Integer type = $.first;
                if (type == null || type != FullScreenVideoView.this.adInfo.getExtras().getRewardType()) {
                    EventReporter.report(1403021, reportTarget, 2, type, null);
                    return;
                }

                // The server path uses 2 (or 0 without a server reward) and sets rewarded, but it
                // does not clear rewardPending; a null time becomes -1 in the record.
                int reward = FullScreenVideoView.this.adInfo.hasServerReward() ? 2 : 0;
                rewarded = true;
                callbacks().onRewardRecord().dispatch(new RewardRecord($.second == null ?
                        -1 : $.second, ExposureStats.getElapsedTime(), strategy.getRewardStage(), -1, rewardSource, reward));

                RewardListener callback = getRewardCallback();
                if (callback != null) {
                    callback.onReward(reward);
                }
            }
        });

        videoCallbacks().onPause().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                // A pause reports click result code 0, as a completion does; an error reports 2
                // and performClick reports 3.
                AdLaunchHelper.reportClickResult(adInfo, getRewardCallback(), strategy.getPlayInfo(), 0);
            }
        });

        videoCallbacks().onError().observe(new PairCallback<VideoEvent>(this) {
            @Override
            public void onEvent(VideoEvent $) {
                // Set so that onCountdownEnd skips the reward-retention dialog once playback has
                // failed.
                finishing = true;

                // Video errors.
                AdLaunchHelper.reportClickResult(adInfo, getRewardCallback(), strategy.getPlayInfo(), 2);

                onCloseRequested(false);
            }
        });

        videoCallbacks().onStop().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                onCloseRequested(true);
            }
        });

        videoCallbacks().onComplete().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                AdLaunchHelper.reportClickResult(adInfo, getRewardCallback(), strategy.getPlayInfo(), 0);

                onCloseRequested(true);
            }
        });

        this.callbacks().onEndcardShow().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                // Every onEndcardShow trigger, from onCloseRequested or onEndcardOrClose, moves
                // the ad to state 3.
                state = 3;
            }
        });

        this.callbacks().onComplain().observe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void $) {
                showComplainDialog();
            }
        });

        // Dialog events.
        this.getDialogStateCallback().onShow().observe(new PairCallback<Integer>(this) {
            @Override
            public void onEvent(Integer $) {
                // Both the complain dialog (code 1) and the popup (code 2) come here. The flag
                // stops ON_RESUME from restarting playback while the dialog is open.
                FullScreenVideoView.this.paused = true;
                pause();
            }
        });

        this.getDialogStateCallback().onDismiss().observe(new PairCallback<Integer>(this) {
            @Override
            public void onEvent(Integer $) {
                // Clearing the flag and resuming still has no effect in state 3, because resume
                // returns early there.
                FullScreenVideoView.this.paused = false;
                resume();
            }
        });
    }

    /**
     * With an enabled endcard, a ready one triggers onReadyEndcardShow without pausing here, and
     * one not yet ready pauses and triggers onEndcardShow (state 3). Without an endcard it pauses
     * and shows adView, or closes when there is none.
     */
    private void onEndcardOrClose() {
        if (this.hasEndcard()) {
            if (this.hasEndcardReady()) {
                this.callbacks().onReadyEndcardShow().trigger();
            } else {
                pause();
                this.callbacks().onEndcardShow().trigger();
            }
        } else {
            AdView writableAd = this.adView;
            pause();
            if (writableAd != null) {
                this.adView.show();
            } else {
                this.callbacks().onClose().trigger();
            }
        }
    }

    /**
     * An endcard counts only when the view and its info exist and the info is enabled; readiness
     * is checked separately by hasEndcardReady.
     */
    private boolean hasEndcard() {
        return this.endcardView != null && this.endcardView.getEndcardInfo() != null &&
                this.endcardView.getEndcardInfo().isEnabled();
    }

    private boolean hasEndcardReady() {
        return this.endcardView != null && this.endcardView.getEndcardInfo() != null &&
                this.endcardView.getEndcardInfo().isReady();
    }

    /**
     * resume runs while state is still 4, which resume does not block. Then adView is reset and
     * the phase is restored to 1 or 2; a null ad leaves state at 4.
     */
    private void onResumeState() {
        resume();
        if (adView != null) {
            adView.reset();
        }

        if (adInfo != null) {
            state = adInfo.isVideoType() ? 1 : 2;
        }
    }

    /**
     * The skip path closes directly when the strategy says so and otherwise goes to the
     * endcard-or-close choice.
     */
    private void onEndcardClick() {
        if (this.strategy.closeOnSkip()) {
            this.callbacks().onClose().trigger();
        } else {
            this.onEndcardOrClose();
        }
    }

    /**
     * Returns the instance stored under the strategy's callback key, so show and dismiss
     * dispatched through it reach the observers registered in registerCallbacks.
     */
    public DialogStateCallback getDialogStateCallback() {
        return ServiceLocator.getOrCreate(this.strategy.getCallbackKey(), DialogStateCallback.class);
    }

    private void onCountdownEnd() {
        // The close time is stamped before any branch, so it is recorded even when a dialog keeps
        // the ad open.
        adInfo.setCloseTime(System.currentTimeMillis());

        // Holding the user back applies only while a reward is still pending and no video error
        // has occurred.
        if (rewardPending && !finishing) {
            pause();

            if (strategy.allowDirectClose()) {
                callbacks().onClose().trigger();
            } else {
                // The reward duration is in seconds and is scaled to milliseconds: a duration of
                // 15 passes 15000. If the minimum play time is 15000, an exposure of 14200 (+1000
                // ≥ 15000) selects the first message, while 8000 selects the formatted one with 8
                // whole seconds.
                int minPlayTime = (int) FsTimeCalc.getMinPlayTime(adInfo.getRewardDuration() * 1000, strategy);
                int exposureTime = ExposureStats.getElapsedTime();
                String message;
                if (adInfo.isVideoType() && exposureTime + 1000L >= minPlayTime) {
                    message = decrypt_string.decrypt(new int[]{1740, 89408, 91064, 102158, 94663,
                            87487, 87331, 99707, 88411, 90010, 87165, 198, 97954, 101736, 102221,
                            98167, 88524, 86747, 129491});
                } else {
                    message = String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{21098, 121768,
                            75105, 81035, 74, 79, 14, 74, 76728, 65817, 65925, 119261, 69117, 68412,
                            65755, 96, 76292, 121294, 121835, 76753, 68970, 67197, 109941}), exposureTime / 1000);
                }
                // showDialog returns early in state 3, so no dialog appears once the endcard is
                // showing.
                showDialog(message, decrypt_string.decrypt(new int[] {44382, 118733, 123409, 128008,
                        131055, 117348, 123460}), decrypt_string.decrypt(new int[]{18533, 77147, 71526,
                        69939, 72404, 78302, 71525}));
            }
        } else {
            // With no reward pending, or after an error, a popup still open from earlier is
            // cancelled before moving on.
            if (this.popupView != null && this.popupView.isShowing()) {
                this.popupView.cancel();
            }

            // A playable endcard comes first; otherwise the strategy decides between closing at
            // once and the regular endcard-or-close choice.
            if (this.hasPlayableEndcard()) {
                pause();
                callbacks().onPlayableShow().trigger();
            } else {
                if (strategy.closeWithoutEndcard()) {
                    pause();
                    callbacks().onClose().trigger();
                } else {
                    this.onEndcardOrClose();
                }
            }
        }
    }

    /**
     * onShow(1) is dispatched before the dialog appears so that playback pauses first, and
     * dismissing it dispatches onDismiss(1) to resume. A successful complaint fires
     * onComplainSuccess.
     */
    private void showComplainDialog() {
        ComplainDialog complainDialog = new ComplainDialog(activity, adInfo);
        complainDialog.setComplainListener(new ComplainDialog.ComplainListener() {
            @Override
            public void onComplainSuccess() {
                callbacks().onComplainSuccess().trigger();
            }
        });

        complainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getDialogStateCallback().onDismiss().dispatch(1);
            }
        });
        getDialogStateCallback().onShow().dispatch(1);
        complainDialog.show();
    }

    /**
     * Returns the landing page only when it is a RewardCard; otherwise it logs an error and
     * returns null. The reward handlers check for null, but the reportClickResult calls receive
     * the value as it is.
     */
    public RewardCard getRewardCallback() {
        LandingPage callback = landingPage;
        if (callback instanceof RewardCard) {
            RewardCard rewardCard = (RewardCard) callback;
            return rewardCard;
        } else {
            Logger2.error(decrypt_string.decrypt(new int[]{2617, 119, 88, 77, 80, 79, 92, 127, 106, 105, 75, 92, 74,
                    92, 87, 77, 92, 75}),
                    decrypt_string.decrypt(new int[]{51465, 100, 95, 96, 109, 108, 102, 72, 109, 95, 96, 108, 126,
                    41, 100, 124, 122, 125, 41, 107, 108, 41, 64, 79, 90, 71, 104, 125, 96, 127, 108, 95, 96, 109,
                    108, 102, 72, 109, 95, 96, 108, 126}));
            return null;
        }
    }

}
