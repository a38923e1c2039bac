/*
 * Runs a full-screen rewarded video ad rendered from a virtual-view template, from binding the ad
 * to closing the host activity. bindAdData reads the ad config into fields, then initViews looks
 * up named template views, registers this object as the template's event processor and starts the
 * player through setupVideo. Player callbacks arrive on videoStateListener, which grants the
 * reward, drives the countdown and skip controls, reports exposure according to playStage, and
 * ends playback through onVideoEnded or the stall check. Template events arrive in process, Lottie
 * clicks in onClick, onSlideClick and onAreaClick, and dialog buttons through showRetainDialog.
 * Each of these paths ends in handleClose, handleVideoEnd, dispatchAction or finish, which share
 * the flags rewardGiven, interrupted, closeShown and isCloseable.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.common.decrypt_string;
import com.vivo.ad.dialog.info.AdInfoDialog;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.ad.model.ClickArea;
import com.vivo.ad.model.DialogSetting;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.advv.vaf.virtualview.event.IEventProcessor;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.line.NativeLine;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.manager.config.SdkConfig;
import com.vivo.mobilead.model.AdViewHost;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.ReportConstants.ClickSource;
import com.vivo.mobilead.model.ReportConstants.ReportEvent;
import com.vivo.mobilead.nnative.NativeExposeTracker;
import com.vivo.mobilead.player.AdWebEventListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.error.ErrorCodeMapper;
import com.vivo.mobilead.unified.base.lottie.ClickListener;
import com.vivo.mobilead.unified.base.vaf.VafUtils;
import com.vivo.mobilead.unified.base.vaf.view.AdMarkView;
import com.vivo.mobilead.unified.base.lottie.view.LottieView;
import com.vivo.mobilead.unified.base.lottie.view.StateImageView;
import com.vivo.mobilead.unified.base.lottie.view.RatingView;
import com.vivo.mobilead.unified.base.vaf.view.VideoPlayerView;
import com.vivo.mobilead.unified.base.view.DspDialog;
import com.vivo.mobilead.unified.base.view.HintView;
import com.vivo.mobilead.unified.base.view.DefaultDialog;
import com.vivo.mobilead.unified.base.view.dialog.DialogBase;
import com.vivo.mobilead.unified.base.view.dialog.event.DialogEventData;
import com.vivo.mobilead.unified.base.view.dialog.listener.DialogEventListener;
import com.vivo.mobilead.unified.base.view.reward.playback.PlaybackController;
import com.vivo.mobilead.unified.base.view.reward.playback.PlaybackListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdActionUtils;
import com.vivo.mobilead.util.AdClickHandler;
import com.vivo.mobilead.util.AdFlags;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ClickUtils;
import com.vivo.mobilead.util.ComplianceUtils;
import com.vivo.mobilead.util.DelayTaskScheduler;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.MonitorUtils;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.TextCheckUtils;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.ViewLocationUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 激励视频广告view
 */
public class RewardVideoAdView extends BaseAdView implements IEventProcessor, ClickListener {
    /**
     * Total length in milliseconds from the latest progress callback; onVideoEnded reports it when
     * the player view has already been released.
     */
    public long duration;
    public MediaListener mediaListener;
    public UnifiedVivoRewardVideoAdListener rewardListener;
    /**
     * Template view found by name in initViews; it is hidden while an end page shows and shown
     * again when the end card is closed back to the video.
     */
    public ViewBase videoLayer;
    public VideoPlayerView videoPlayerView;
    public AdMarkView adMarkView;
    private NativeText titleText;
    private NativeImage iconImage;
    private NativeImage tagImage;
    private NativeText skipText;
    private NativeText countdownText;
    private NativeLine dividerLine;
    public LottieView interactionView;
    public StateImageView muteButtonView;
    public AdModel adModel;
    public BackUrlInfo backUrlInfo;
    /**
     * Single-thread executor created on every video start by startTimer; it shuts itself down once
     * playback progress is positive, and stopPlayback also shuts it down.
     */
    private ScheduledExecutorService scheduler;
    public String sourceAppend;
    /**
     * Guards onFirstFrame so the play report goes out only once per view, even if the player
     * restarts after an error.
     */
    private boolean progressReported;
    public int renderStyle;
    /**
     * Result of the last AdClickHandler.handleClick call made in handleViewClick; later click
     * reports copy it in as the jump type.
     */
    public int clickResult;
    /**
     * Mirrors onWindowFocusChanged; onNetworkChanged prepares the video at once only while
     * focused, otherwise it leaves the restart to the next focus gain.
     */
    private boolean windowFocused;
    public String adId;
    private String interactionType;
    /**
     * Raw screen coordinates of the last touch seen by dispatchTouchEvent; handleDialogClick puts
     * them into its click report because dialog events carry no raw position of their own.
     */
    private int lastRawX;
    private int lastRawY;
    private String policyTag;
    /**
     * Set once onVideoEnded has sent the completion monitor event; together with interrupted it
     * also picks the reason string passed by showDialogOf and finish.
     */
    public boolean completionReported;
    /**
     * Exposure stage from the config: 0 reports through reportExposure from startTimer, 1 through
     * reportAdShowEvent from startTimer, 2 on video start and 3 on the first pre-draw; setupVideo
     * forces 0 for most ads.
     */
    private int playStage;
    /**
     * Set by a video error; onResume then refuses to restart playback and handleClose offers the
     * retain dialog instead of ending.
     */
    private boolean interrupted;
    private boolean pendingShow;
    /**
     * True between onDialogShow and onDialogDismiss, so onResume does not restart the video
     * underneath an open dialog.
     */
    public boolean dialogShowing;
    /**
     * Read in bindAdData from bit 3 of the config flags; when true, handleClose either closes a
     * rewarded view or pauses and shows the retain dialog.
     */
    public boolean closeWithDialog;
    /**
     * Set when the video cannot restart right away, after an error while offline or a network
     * change while unfocused; cleared when onWindowFocusChanged or onResume acts on it.
     */
    private boolean resumePending;
    private FeedbackDialog feedbackDialog;
    /**
     * Player position captured at the moment of a video error; onResume seeks back to it when a
     * pending restart runs.
     */
    private long savedPosition;
    /**
     * Last position from onVideoProgress, used instead of the player's own progress once
     * videoPlayerView is null.
     */
    public long currentPosition;
    /**
     * Taken from AdFlags.isEndCardStyle; when true, clicks and video end lead to the in-view end
     * page through dispatchAction instead of opening the ad page.
     */
    private boolean isCloseable = false;
    public boolean isMuted = false;
    /**
     * Set by handleVideoEnd; after that showExitToast shows nothing on back press.
     */
    private boolean videoFinished = false;
    /**
     * endCardFailed and endCardLoaded are set by the playback listener; dispatchAction shows the
     * end page close button at once only when loading succeeded and did not fail.
     */
    private boolean endCardFailed = false;
    private boolean endCardLoaded = false;
    /**
     * Once true the reward callback is never sent again; it is written from player callbacks,
     * dialog clicks and verifyReward, hence volatile.
     */
    public volatile boolean rewardGiven = false;
    /**
     * Set when playback passes skipPercent or an error occurs; after that handleClose pauses and
     * asks through the retain dialog instead of ending silently.
     */
    private boolean closeShown = false;
    public boolean endPageReady = false;
    /**
     * Percentage of the video after which the close or countdown controls appear; defaults to 80
     * and is replaced by the config value.
     */
    private int skipPercent = 80;
    /**
     * Every refreshInterval-th progress callback runs the stall check in onVideoProgress; default
     * 5.
     */
    private int refreshInterval = 5;
    /**
     * Seconds of playback needed for the reward; 0 grants it as soon as the video starts.
     */
    private int rewardSecond = 30;
    private int tickCount = 0;
    private long lastTickPosition = 0L;
    /**
     * Starting value of the countdown, the smaller of the video length in seconds and
     * rewardSecond, computed in calcRemainingSeconds.
     */
    private int remainingSeconds = 0;
    /**
     * Main-thread handler used by dispatchAction to show the end page close button after
     * autoDismissDelay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds, from the config end card delay, before dispatchAction forces the end page close
     * button to show.
     */
    private long autoDismissDelay = 0L;
    /**
     * While false, process swallows every template event; it becomes true when the video is
     * prepared, on error, or 500 ms after playback reaches its last half second.
     */
    private boolean playbackEnabled = false;
    /**
     * Allows the template mute toggle in process; stopPlayback sets it back to true.
     */
    private boolean toggleEnabled = true;
    private boolean videoStarted = false;
    /**
     * Records whether dispatchAction ran after playback ended; onEndCardClose returns to the video
     * only when it is false.
     */
    private boolean isClosed = false;
    private boolean muteEnabled = true;
    /**
     * Time of the exposure, stamped by reportAdShowEvent or reportExposure; it is also the key
     * used to schedule, cancel and notify the delayed exposure task in DelayTaskScheduler.
     */
    public long startTimestamp = 0L;
    private Context appContext;
    private AdViewHost adViewHost;
    private int adStyle;
    /**
     * True only for adStyle 45; it changes how end card load failures and end card clicks are
     * handled in bindAdData.
     */
    private boolean isPortraitStyle;
    private HintView hintView;
    /**
     * Retain dialog shown by showRetainDialog; starts as a DefaultDialog and is replaced in
     * bindAdData once the config is known.
     */
    private DialogBase<AdModel> dialogHolder;
    /**
     * Controller for the end page and end video; bindAdData binds it, initViews attaches it to the
     * template, and onPause, onResume and release2 forward to it.
     */
    public PlaybackController playerControl;
    public boolean isTouching;

    /**
     * Passed to AdClickHandler for every click in this view; interceptClick decides whether this
     * view takes the click over, onClickHandled runs after the handler has processed it.
     */
    private AdClickHandler.ClickCallback clickListener = new AdClickHandler.ClickCallback() {
        @Override
        public void onClickHandled(AdModel ad) {
            // Closeable ads switch to the in-view end page; others open the ad page with skip
            // false and triggering method 1.
            if (isCloseable) {
                dispatchAction(false, 1);
            } else {
                showDialogOf(false, 1);
            }
        }

        @Override
        public boolean interceptClick(AdModel ad) {
            if (isCloseable) {
                dispatchAction(false, 1);
                return true;
            }
            if (ad.isAppAd()) {
                pendingShow = true;
                showDialogOf(false, 1);
                return true;
            }
            AdAppInfo appInfo = ad.getAppInfo();
            if (isCloseable && appInfo != null && appInfo.getDownloadType() == 1) {
                dispatchAction(false, 1);
                return true;
            }
            if (appInfo != null && appInfo.getDownloadType() == 1 && ad.isAppAd()
                    && !AdActionUtils.isAppInstalled(appContext, appInfo.getPackageName())) {
                pendingShow = true;
                showDialogOf(false, 1);
                return true;
            }
            return false;
        }
    };

    /**
     * Opening any dialog pauses playback through onDialogShow, and dismissing it resumes through
     * onDialogDismiss, so video and dialog never play together.
     */
    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            onDialogShow();
        }
    };

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onDialogDismiss();
        }
    };

    /**
     * Registered on the player by setupVideo; every player event of this view passes through here.
     */
    public AdWebEventListener videoStateListener = new AdWebEventListener() {
        // Keeps hideRunnable from being posted more than once when several progress callbacks land
        // in the final 500 ms.
        public boolean completedFlag = false;
        // Re-enables template event processing 500 ms after playback entered its last half second.
        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                enablePlayback();
            }
        };

        @Override
        public void onVideoError(int errorType, int errorCode, String errMsg) {
            // Marking closeShown and interrupted makes a later close go to the retain dialog and
            // stops onResume from restarting the failed video.
            closeShown = true;
            interrupted = true;
            enablePlayback();
            showCloseButton();
            MediaListener listener = mediaListener;
            if (listener != null) {
                listener.onVideoError(new VivoAdError(ErrorCodeMapper.mapVideoErrorCode(errorType), errMsg));
            }
            VideoPlayerView player = videoPlayerView;
            if (player != null) {
                // The position is saved so a later restart in onResume can seek back to where the
                // error happened.
                savedPosition = player.getCurrentPosition();
            }
            // Without a network the restart is deferred until the window regains focus or the view
            // resumes.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                resumePending = true;
            }
            AdReportUtil.reportVideoError(adModel, 1, sourceAppend, adId);
            // Calls the outer onVideoError hook, which is empty in this class.
            RewardVideoAdView.this.onVideoError();
        }

        @Override
        public void onVideoPrepared() {
            RewardVideoAdView.this.onVideoPrepared();
        }

        @Override
        public void onVideoCompletion() {
            onVideoEnded();
        }

        @Override
        public void onVideoPause() {
            MediaListener listener = mediaListener;
            if (listener != null) {
                listener.onVideoPause();
            }
        }

        @Override
        public void onVideoResume() {
            MediaListener listener = mediaListener;
            if (listener != null) {
                listener.onVideoPlay();
            }
        }

        @Override
        public void onVideoStart() {
            VideoPlayerView player = videoPlayerView;
            if (player != null) {
                player.onPlayStarted();
            }
            MediaListener listener = mediaListener;
            if (listener != null) {
                listener.onVideoStart();
                mediaListener.onVideoPlay();
            }
            // In stage 0 the ad-show callback fires on video start, while the exposure itself is
            // reported later by startTimer.
            if (playStage == 0) {
                UnifiedVivoRewardVideoAdListener adListener = rewardListener;
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }
            // A rewardSecond of 0 grants the reward right at start and switches to the close
            // control.
            if (!rewardGiven && rewardSecond == 0) {
                rewardGiven = true;
                UnifiedVivoRewardVideoAdListener adListener = rewardListener;
                if (adListener != null) {
                    adListener.onRewardVerify();
                }
                showCloseButton();
            }
            AdReportUtil.reportVideoStart(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType));
            if (!videoStarted) {
                videoStarted = true;
                MonitorUtils.report(adModel, ReportEvent.VIDEO_START, sourceAppend, null);
            }
            // Stage 2 reports the exposure here; stages 1 and 0 wait for startTimer and stage 3
            // for the pre-draw listener.
            if (playStage == 2) {
                reportAdShowEvent();
            }
            showHint();
            // A new executor is created on each start; stopPlayback only shuts down the one held
            // in scheduler.
            startTimer();
        }

        @Override
        public void onVideoProgress(int position, int total) {
            currentPosition = position;
            duration = total;
            // Example: total 30000 and position 29600 leave 400 ms, so template events are blocked
            // and re-enabled 500 ms later.
            if (total - position <= 500L) {
                disablePlayback();
                if (!completedFlag) {
                    completedFlag = true;
                    RewardVideoAdView.this.postDelayed(hideRunnable, 500L);
                }
            }
            // Example with refreshInterval 5: tick 5 at 4000 ms and tick 10 at 4500 ms differ by
            // 500, below 1000, so playback ends with error 40221; lastTickPosition starts at 0, so
            // the first check also fires if tick 5 comes before 1000 ms.
            tickCount = tickCount + 1;
            if (tickCount % refreshInterval == 0) {
                // the position has not advanced since the last check: treat the video as stuck
                if (Math.abs(lastTickPosition - position) < 1000L) {
                    stopPlayback();
                    MediaListener listener = mediaListener;
                    if (listener != null) {
                        listener.onVideoError(new VivoAdError(40221,
                                decrypt_string.decrypt(new int[]{24021, 80248, 80107, 69300, 116138, 107225, 120354,
                                79125, 80432, 74372, 74505, 77667, 68704})));
                    }
                    VideoPlayerView player = videoPlayerView;
                    if (player != null) {
                        player.stopVideo();
                    }
                    // handleVideoEnd then picks the end page or ad page as if the video had
                    // finished.
                    handleVideoEnd(adModel);
                    return;
                }
                lastTickPosition = position;
            }
            // Integer seconds are compared, so with rewardSecond 30 a position of 30200 gives 30
            // and grants the reward.
            if (!rewardGiven && position / 1000L >= rewardSecond) {
                rewardGiven = true;
                UnifiedVivoRewardVideoAdListener listener = rewardListener;
                if (listener != null) {
                    listener.onRewardVerify();
                }
                showCloseButton();
            }
            if (!rewardGiven) {
                // Example: remainingSeconds 30 and position 12400 show 30 - 12 = 18.
                updateCountdown(remainingSeconds, position / 1000L);
            }
            // Example with skipPercent 80 and total 30000: position 23100 gives 24100 / 30000 =
            // 0.803, above 0.8, so the close control appears if rewarded, otherwise the countdown.
            if (!closeShown && (float) (position + 1000L) / total > skipPercent / 100.0F) {
                closeShown = true;
                if (rewardGiven) {
                    showCloseButton();
                } else {
                    showCountdown();
                }
            }
        }

        @Override
        public void onNetworkChanged(int state) {
            VideoPlayerView player = videoPlayerView;
            if (player != null && state != 0) {
                if (windowFocused) {
                    player.prepareVideo();
                } else {
                    resumePending = true;
                }
            }
        }

        @Override
        public void onFirstFrame() {
            if (!progressReported) {
                progressReported = true;
                VideoPlayerView player = videoPlayerView;
                long playTime = player == null ? 0L : player.getPlayTime();
                AdReportUtil.reportVideoPlay(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType),
                        playTime, policyTag);
            }
        }
    };

    /**
     * Feedback dialog callbacks route into the same pause and resume path as the other dialogs.
     */
    private FeedbackDialog.DialogStateListener dialogListener = new FeedbackDialog.DialogStateListener() {
        @Override
        public void dismiss() {
            onDialogDismiss();
        }

        @Override
        public void onShow() {
            onDialogShow();
        }
    };

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        // Removing itself first makes it run once per attach; only stage 3 reports exposure here.
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            if (playStage == 3) {
                reportAdShowEvent();
            }
            return true;
        }
    };

    /**
     * adStyle 45 selects the portrait end card behaviour; the DefaultDialog made here is replaced
     * in bindAdData when a config is present.
     */
    public RewardVideoAdView(Context context, AdViewHost adViewHost, int adStyle) {
        super(context);
        this.appContext = context;
        this.adViewHost = adViewHost;
        this.adStyle = adStyle;
        this.isPortraitStyle = adStyle == 45;
        hintView = new HintView(context);
        dialogHolder = new DefaultDialog(context);
        playerControl = new PlaybackController(context);
    }

    private void disablePlayback() {
        playbackEnabled = false;
    }

    /**
     * Used by stages 1, 2 and 3; it stamps startTimestamp into the view tag and the model, reports
     * the stage exposure with playStage, and sends a monitor exposure with the view's four
     * location values.
     */
    private void reportAdShowEvent() {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdShow();
        }
        setTag(538120228, Long.valueOf(startTimestamp = System.currentTimeMillis()));
        adModel.setExposeTime(startTimestamp);
        adModel.setShowTime(startTimestamp);
        AdReportUtil.reportStageExposure(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType), 1,
                interactionType, playStage);
        int[] location = ViewLocationUtils.getLocation(this);
        MonitorUtils.report(adModel, ReportEvent.EXPOSURE, location[0], location[1], location[2], location[3],
                sourceAppend, null);
        NativeExposeTracker.notifyExpose();
    }

    /**
     * Back press shows one of two messages depending on canSkip, and nothing after the video has
     * finished.
     */
    public void showExitToast() {
        if (!videoFinished && getContext() != null) {
            showToast(canSkip() ? decrypt_string.decrypt(new int[]{11075, 106676, 89082, 96952, 96816, 114350, 84042,
                    114669, 107672, 107279, 96816, 114350})
                    : decrypt_string.decrypt(new int[]{17751, 118432, 72402, 70692, 118970, 75358, 119289, 70829, 79591,
                    117388, 118043, 70692, 118970}));
        }
    }

    /**
     * Sets the countdown and divider to visibility 2 and the skip text to 1; each view is checked
     * first so unchanged views are not set again.
     */
    public void showCloseButton() {
        ViewBase countdown = countdownText;
        if (countdown != null && countdown.getVisibility() != 2) {
            countdownText.setVisibility(2);
        }
        ViewBase divider = dividerLine;
        if (divider != null && divider.getVisibility() != 2) {
            dividerLine.setVisibility(2);
        }
        ViewBase skip = skipText;
        if (skip != null && skip.getVisibility() != 1) {
            skipText.setVisibility(1);
        }
    }

    public void showVideoLayer() {
        ViewBase layer = videoLayer;
        if (layer != null) {
            layer.setVisibility(1);
        }
    }

    /**
     * Installs the action listener and both dialog listeners on every call before showing; actions
     * 501 close, 502 resume, 503 and 505 run the two click paths and 504 closes through
     * onDialogClose.
     */
    public void showRetainDialog() {
        dialogHolder.setActionListener(new DialogEventListener() {
            @Override
            public void onEvent(int action, DialogEventData point, ClickMode.ClickInfo source) {
                AdModel ad = adModel;
                switch (action) {
                    case 501:
                        close();
                        break;
                    case 502:
                        onResume();
                        break;
                    case 503:
                        if (ad != null && point != null) {
                            onDialogClick(point.getX(), point.getY(), action, adModel, source);
                        }
                        break;
                    case 504:
                        if (ad != null) {
                            onDialogClose();
                        }
                        break;
                    case 505:
                        if (ad != null) {
                            onDialogSecondaryClick(point.getX(), point.getY(), action, ad, source);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dialogHolder.addDismissListener(dismissListener);
        dialogHolder.addShowListener(showListener);
        dialogHolder.show();
    }

    /**
     * Same views as showCloseButton, but the countdown and divider also get visibility 1.
     */
    public void showCountdown() {
        ViewBase countdown = countdownText;
        if (countdown != null && countdown.getVisibility() != 1) {
            countdownText.setVisibility(1);
        }
        ViewBase divider = dividerLine;
        if (divider != null && divider.getVisibility() != 1) {
            dividerLine.setVisibility(1);
        }
        ViewBase skip = skipText;
        if (skip != null && skip.getVisibility() != 1) {
            skipText.setVisibility(1);
        }
    }

    public void showHint() {
        HintView hint = this.hintView;
        if (hint == null) {
            return;
        }
        hint.showHint(decrypt_string.decrypt(new int[]{22000, 121910, 118113, 78173, 78030, 69244, 79840, 79805, 120077,
                118134, 67110, 68774, 67393}));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        lastRawX = (int) event.getRawX();
        lastRawY = (int) event.getRawY();
        return handled;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.windowFocused = hasFocus;
        if (hasFocus) {
            VideoPlayerView player = videoPlayerView;
            if (resumePending && player != null) {
                player.prepareVideo();
                resumePending = false;
            }
        }
    }

    @Override
    public boolean process(EventData data) {
        if (data != null) {
            ViewBase view = data.mVB;
            if (view != null && data.mContainer != null) {
                if (!playbackEnabled) {
                    return true;
                }
                String action = view.getAction();
                int rawX = data.rawX;
                int rawY = data.rawY;
                int x = data.x;
                int y = data.y;
                // Builds a debug line with the action and the view's visibility values.
                String message = decrypt_string.decrypt(new int[]{41151, 222, 220, 203, 214, 208, 209, 241, 222, 210,
                        218, 146, 146, 129}) + action + decrypt_string.decrypt(new int[]{56977, 177, 177, 244, 231, 244,
                        255, 229, 213, 240, 229, 240, 191, 252, 199, 248, 244, 230, 191, 246, 244, 229, 199, 248, 226,
                        248, 243, 248, 253, 248, 229, 232, 185, 184, 188, 188, 175, 177}) + data.mView.getVisibility()
                        + decrypt_string.decrypt(new int[]{18831, 175, 234, 249, 234, 225, 251, 203, 238, 251, 238, 161,
                        226, 217, 205, 161, 235, 234, 236, 230, 235, 234, 201, 230, 225, 238, 227, 217, 230, 252, 230,
                        237, 230, 227, 230, 251, 246, 167, 166, 162, 162, 177, 175}) + data.mVB.decideFinalVisibility();
                String tag = decrypt_string.decrypt(new int[]{41584, 52, 9, 30, 17, 29, 25, 19, 34, 21, 7, 17, 2, 20,
                        49, 20, 38, 25, 21, 7});
                VOpenLog.d(tag, message);
                boolean isClick = decrypt_string.decrypt(new int[]{58932, 85, 80, 119, 88, 93, 87, 95}).equals(action);
                String areaKey = decrypt_string.decrypt(new int[]{59682, 65, 78, 75, 65, 73, 99, 80, 71, 67});
                String errorPrefix = decrypt_string.decrypt(new int[]{22423, 231, 229, 248, 244, 242, 228, 228, 186,
                        186, 169, 183});
                // Default area value, replaced by the area key from the view's JSON action
                // parameter when it parses.
                String clickArea = decrypt_string.decrypt(new int[]{42703});
                // The click action reports a click through handleViewClick; any other non-empty
                // action is only reported, with click type 4, and then falls through to the checks
                // below.
                if (isClick) {
                    boolean autoDownload = data.mVB.isAutoDL();
                    if (!TextUtils.isEmpty(data.mVB.getActionParam())) {
                        String actionParam = data.mVB.getActionParam();
                        if (!com.vivo.advv.TextUtils.isEmpty(actionParam)) {
                            try {
                                clickArea = JsonParserUtil.getString(areaKey, new JSONObject(actionParam));
                            } catch (Exception e) {
                                Logger2.e(tag, clickArea + e.getMessage());
                            }
                        }
                    }
                    UnifiedVivoRewardVideoAdListener listener = rewardListener;
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    handleViewClick(null, new AdConvertInfo().setAutoDownload(autoDownload).setRawX(rawX)
                            .setRawY(rawY).setX(x).setY(y).setClickSource(ClickSource.TAP),
                            clickArea, interactionType,
                            clickListener);
                } else if (!com.vivo.advv.TextUtils.isEmpty(action)) {
                    data.mVB.isAutoDL();
                    if (!TextUtils.isEmpty(data.mVB.getActionParam())) {
                        try {
                            clickArea = JsonParserUtil.getString(areaKey, new JSONObject(data.mVB.getActionParam()));
                        } catch (Exception e) {
                            Logger2.e(tag, errorPrefix + e.getMessage());
                        }
                    }
                    AdConvertInfo params = new AdConvertInfo().setRawX(rawX).setRawY(rawY).setX(x)
                            .setY(y).setJumpType(clickResult).setSourceAppend(sourceAppend).setRequestId(adId)
                            .setReportScene(1).setClickSource(ClickSource.TAP);
                    AdReportUtil.reportClick(adModel, params, clickArea, String.valueOf(SdkConfig.sourceType), "4", -1,
                            interactionType);
                }
                // This action opens the ad info dialog only when tagImage is at visibility 1,
                // positioned by the JSON position and offset; it returns early and skips the play,
                // mute and close checks.
                if (decrypt_string.decrypt(new int[]{57248, 196, 201, 211, 204, 201, 203, 197}).equals(action)) {
                    ViewBase tagView = tagImage;
                    if (tagView != null && tagView.getVisibility() == 1) {
                        float offset = 0.0F;
                        int gravity = Gravity.CENTER;
                        if (!TextUtils.isEmpty(data.mVB.getActionParam())) {
                            try {
                                JSONObject object = new JSONObject(data.mVB.getActionParam());
                                int position = JsonParserUtil.getInt(decrypt_string.decrypt(new int[]{43622, 2, 15, 7,
                                        10, 9, 1, 42, 9, 5, 7, 18, 15, 9, 8}), object);
                                // The dialog position from the JSON maps 2 to bottom gravity
                                // and 3 to top gravity. Any other value stays centered.
                                if (position == 2) {
                                    gravity = Gravity.BOTTOM;
                                } else if (position == 3) {
                                    gravity = Gravity.TOP;
                                }
                                offset = JsonParserUtil.getFloat(decrypt_string.decrypt(new int[]{12862, 71}), object);
                            } catch (Exception e) {
                                Logger2.e(tag, errorPrefix + e.getMessage());
                            }
                        }
                        new AdInfoDialog(appContext).withAdModel(adModel).withSourceAppend(sourceAppend)
                                .withShowListener(showListener).withDismissListener(dismissListener)
                                .show(gravity, offset);
                    }
                    return true;
                }
                boolean isPlay = decrypt_string.decrypt(new int[]{63337, 31, 0, 13, 12, 6, 57, 5, 8, 16})
                        .equals(action);
                String videoName = decrypt_string.decrypt(new int[]{52385, 204, 196, 197, 200, 192, 224, 211, 196,
                        192});
                // Play and pause look the video view up by name in the template root instead of
                // using videoPlayerView.
                if (isPlay) {
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase videoView = virtualView.findViewBaseByName(videoName);
                        if (videoView instanceof VideoPlayerView) {
                            ((VideoPlayerView) videoView).playVideo();
                        }
                    }
                } else if (decrypt_string.decrypt(new int[]{64601, 47, 48, 61, 60, 54, 9, 53, 56, 32, 107})
                        .equals(action)) {
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase videoView = virtualView.findViewBaseByName(videoName);
                        if (videoView instanceof VideoPlayerView) {
                            ((VideoPlayerView) videoView).pauseVideo();
                        }
                    }
                }
                String muteName = decrypt_string.decrypt(new int[]{9247, 114, 106, 107, 122});
                // The mute toggle is ignored while toggleEnabled is false; otherwise isMuted flips
                // and the button shows its first frame when muted, second when unmuted.
                if (muteName.equals(action)) {
                    if (!toggleEnabled) {
                        return true;
                    }
                    ViewBase virtualView = data.mContainer.getVirtualView();
                    if (virtualView != null) {
                        ViewBase videoView = virtualView.findViewBaseByName(videoName);
                        if (videoView instanceof VideoPlayerView) {
                            ((VideoPlayerView) videoView).setVideoMute(isMuted ^= true);
                            ViewBase muteView = virtualView.findViewBaseByName(muteName);
                            if (muteView instanceof StateImageView) {
                                StateImageView button = (StateImageView) muteView;
                                if (isMuted) {
                                    button.showFirstFrame();
                                } else {
                                    button.showSecondFrame();
                                }
                            }
                        }
                    }
                } else if (decrypt_string.decrypt(new int[]{14588, 140, 153, 142, 145, 149, 143, 143, 149, 147, 146})
                        .equals(action)) {
                    AdReportUtil.reportFeedbackClick(adModel, sourceAppend);
                    showFeedbackDialog(1);
                } else if (decrypt_string.decrypt(new int[]{63999, 143, 141, 150, 137, 158, 156, 134}).equals(action)) {
                    AdReportUtil.reportFeedbackClick(adModel, sourceAppend);
                    showFeedbackDialog(0);
                } else {
                    // Close goes through handleClose, end card close through onEndCardClose.
                    String closeAction = decrypt_string.decrypt(new int[]{38346, 184, 175, 189, 171, 184, 174, 137,
                            166, 165, 185, 175});
                    if (closeAction.equals(action)) {
                        VOpenLog.w(tag, closeAction);
                        onCloseClick();
                    } else {
                        String endCardCloseAction = decrypt_string.decrypt(new int[]{17444, 71, 72, 75, 87, 65});
                        if (endCardCloseAction.equals(action)) {
                            VOpenLog.w(tag, endCardCloseAction);
                            onEndCardClose();
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    /**
     * Uses the same frame order as initViews: first frame for muted, second for unmuted.
     */
    @Override
    public void setMute(boolean mute) {
        this.isMuted = mute;
        if (mute) {
            muteButtonView.showFirstFrame();
        } else {
            muteButtonView.showSecondFrame();
        }
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            player.setVideoMute(this.isMuted);
        }
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        rewardListener = listener;
    }

    /**
     * Polls every 100 ms from time 0 until the player or currentPosition shows progress above 0,
     * then reports stage 0 or stage 1 exposure once and shuts the executor down.
     */
    private void startTimer() {
        (scheduler = new ScheduledThreadPoolExecutor(1)).scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                VideoPlayerView player = videoPlayerView;
                if ((player == null ? (int) currentPosition : player.getProgress()) > 0) {
                    if (playStage == 0) {
                        reportExposure();
                    }
                    if (playStage == 1) {
                        reportAdShowEvent();
                    }
                    scheduler.shutdown();
                }
            }
        }, 0L, 100L, TimeUnit.MILLISECONDS);
    }

    private void close() {
        finish(false);
    }

    private void enablePlayback() {
        playbackEnabled = true;
    }

    /**
     * Returns true only when this call granted the reward and a listener was notified; if the
     * reward was already given it does nothing and returns false.
     */
    private boolean verifyReward() {
        boolean rewarded = this.rewardGiven;
        boolean verified = false;
        if (!rewarded) {
            this.rewardGiven = true;
            UnifiedVivoRewardVideoAdListener listener = rewardListener;
            if (listener != null) {
                listener.onRewardVerify();
                verified = true;
            }
            showCloseButton();
        }
        return verified;
    }

    /**
     * Skipping counts as possible when the skip text is at visibility 1 or the playback controller
     * reports its own skip control.
     */
    private boolean canSkip() {
        ViewBase skip = skipText;
        if (skip != null && skip.getVisibility() == 1) {
            return true;
        }
        if (playerControl.isSkipShown()) {
            return true;
        }
        return false;
    }

    /**
     * With closeWithDialog a rewarded view closes and an unrewarded one pauses for the retain
     * dialog; otherwise a rewarded or untouched view ends through handleVideoEnd, and one past the
     * skip threshold or interrupted pauses for the dialog.
     */
    private void handleClose() {
        if (closeWithDialog) {
            if (rewardGiven) {
                close();
            } else {
                VideoPlayerView player = videoPlayerView;
                if (player != null) {
                    player.pauseVideo();
                }
                showRetainDialog();
            }
        } else {
            if (rewardGiven) {
                stopPlayback();
                handleVideoEnd(adModel);
                return;
            }
            if (closeShown || interrupted) {
                VideoPlayerView player = videoPlayerView;
                if (player != null) {
                    player.pauseVideo();
                }
                showRetainDialog();
                return;
            }
            stopPlayback();
            handleVideoEnd(adModel);
        }
    }

    /**
     * The pre-exposure is reported at once; with a nonzero configured delay the exposure runs
     * later through DelayTaskScheduler keyed by startTimestamp, otherwise immediately.
     */
    private void reportExposure() {
        AdConfig config = adModel.getAdConfig();
        AdReportUtil.reportPreExposure(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType), 1,
                interactionType);
        if (config != null && config.getExposeDelay() != 0) {
            long exposeDelay = config.getExposeDelay();
            // Example: an expose delay of 1000 schedules the task after 900 ms, while 50 or a
            // negative value gives 0.
            long delay = exposeDelay - 100L;
            if (exposeDelay == 0L || delay <= 0L) {
                delay = 0L;
            }
            setTag(538120228, Long.valueOf(startTimestamp = System.currentTimeMillis()));
            adModel.setExposeTime(startTimestamp);
            adModel.setShowTime(startTimestamp);
            DialogBase<AdModel> dialog = this.dialogHolder;
            if (dialog instanceof DspDialog) {
                ((DspDialog) dialog).setShowTime(startTimestamp);
            }
            // the exposure is reported once the configured delay has passed
            DelayTaskScheduler.getInstance().schedule(startTimestamp, new SafeRunnable() {
                @Override
                public void safelyRun() {
                    AdReportUtil.reportExposure(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType), 1,
                            interactionType, -1);
                    int[] location = ViewLocationUtils.getLocation(RewardVideoAdView.this);
                    MonitorUtils.report(adModel, ReportEvent.EXPOSURE, location[0], location[1], location[2],
                            location[3], sourceAppend, null);
                }
            }, delay, adModel);
        } else {
            AdReportUtil.reportExposure(adModel, sourceAppend, adId, String.valueOf(SdkConfig.sourceType), 1,
                    interactionType, -1);
            int[] location = ViewLocationUtils.getLocation(this);
            MonitorUtils.report(adModel, ReportEvent.EXPOSURE, location[0], location[1], location[2], location[3],
                    sourceAppend, null);
        }
    }

    /**
     * Also reached from the stall check's caller path only through handleVideoEnd, not here; here
     * the reward is granted if still missing, completion is reported with player or saved values,
     * and playback ends.
     */
    public void onVideoEnded() {
        if (!rewardGiven) {
            rewardGiven = true;
            UnifiedVivoRewardVideoAdListener listener = rewardListener;
            if (listener != null) {
                listener.onRewardVerify();
            }
            showCloseButton();
        }
        MediaListener listener = mediaListener;
        if (listener != null) {
            listener.onVideoCompletion();
        }
        VideoPlayerView player = videoPlayerView;
        int position = player == null ? (int) currentPosition : player.getProgress();
        int total = player == null ? (int) duration : player.getDuration();
        AdReportUtil.reportVideoComplete(adModel, position, total, 1, sourceAppend, adId);
        if (!completionReported) {
            completionReported = true;
            MonitorUtils.report(adModel, ReportEvent.VIDEO_COMPLETE, sourceAppend, null);
        }
        stopPlayback();
        handleVideoEnd(adModel);
    }

    /**
     * The countdown starts at its full value with 0 seconds elapsed, and template events are
     * enabled only now.
     */
    public void onVideoPrepared() {
        calcRemainingSeconds();
        updateCountdown(remainingSeconds, 0L);
        enablePlayback();
    }

    public void onVideoError() {}

    public void showErrorTip() {}

    public void dismissToast() {
        HintView hint = this.hintView;
        if (hint != null) {
            hint.hideHint();
        }
    }

    public void onCloseClick() {
        handleClose();
    }

    /**
     * Dismissing any dialog resumes playback, unless interrupted or another flag blocks it in
     * onResume.
     */
    public void onDialogDismiss() {
        dialogShowing = false;
        onResume();
    }

    public void onDialogClose() {
        close();
    }

    public void onDialogShow() {
        dialogShowing = true;
        onPause();
    }

    /**
     * If the view was not closed after playback and the ad is closeable, the end card closes back
     * to the paused video; otherwise the animation is cancelled and the activity finishes with a
     * jump close.
     */
    public void onEndCardClose() {
        try {
            if (!isClosed && isCloseable) {
                LottieView interaction = interactionView;
                if (interaction != null) {
                    interaction.resumeAnimation();
                }
                VideoPlayerView player = videoPlayerView;
                if (player != null) {
                    player.resumeVideo();
                }
                showVideoLayer();
                playerControl.hideEndPage();
            } else {
                LottieView interaction = interactionView;
                if (interaction != null) {
                    interaction.cancelAnimation();
                }
                finish(true);
                AdReportUtil.reportCloseClick(adModel, sourceAppend);
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{43408, 227, 248, 255, 231, 195, 253, 241, 226, 228, 216,
                    165, 170, 255, 254, 211, 252, 249, 243, 251, 170, 189, 189, 174}) + e.getMessage();
            Logger2.e(decrypt_string.decrypt(new int[]{9170, 150, 171, 188, 179, 191, 187, 177, 128, 183, 165, 179,
                    160, 182, 147, 182, 132, 187, 183, 165}), message);
        }
    }

    public void hideVideoLayer() {
        ViewBase layer = videoLayer;
        if (layer != null) {
            layer.setVisibility(2);
        }
    }

    /**
     * Shared teardown for every end path: resets the mute toggle, hides the hint, releases the
     * player and stops the exposure timer.
     */
    public void stopPlayback() {
        toggleEnabled = true;
        dismissToast();
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            player.releasePlayer();
        }
        try {
            ScheduledExecutorService executor = this.scheduler;
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * After this, code that needs a position falls back to currentPosition and duration because
     * videoPlayerView is null.
     */
    public void releaseVideoView() {
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            player.releasePlayer();
            player.setVisibility(2);
            videoPlayerView = null;
        }
    }

    /**
     * Example: a 15000 ms video with rewardSecond 30 gives min(15, 30) = 15 seconds.
     */
    private void calcRemainingSeconds() {
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            remainingSeconds = Math.min(player.getDuration() / 1000, rewardSecond);
        }
    }

    /**
     * Reports the interaction values from the Lottie view, or zeros without one, then stops
     * playback, cancels the delayed exposure and releases the controller and host.
     */
    @Override
    public void release2() {
        LottieView interaction = interactionView;
        double valueX;
        double valueY;
        double valueZ;
        if (interaction != null) {
            valueX = interaction.getValueX();
            valueY = interactionView.getValueY();
            valueZ = interactionView.getValueZ();
        } else {
            valueX = 0.0;
            valueY = 0.0;
            valueZ = 0.0;
        }
        AdReportUtil.reportInteractionData(adModel, sourceAppend, valueX, valueY, valueZ);
        stopPlayback();
        DelayTaskScheduler.getInstance().cancel(startTimestamp);
        playerControl.release();
        AdViewHost host = adViewHost;
        if (host != null) {
            host.release();
        }
    }

    /**
     * Back press never closes the ad; it only shows the exit message.
     */
    @Override
    public void onBackPressed() {
        showExitToast();
    }

    @Override
    public void addContainer() {
        // The template's view is added by initViews once the ad is bound.
    }

    @Override
    public void onShow() {
        // The show is reported when the video starts (see playStage).
    }

    @Override
    public void onPause() {
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            player.pauseVideo();
        }
        playerControl.pause();
        playerControl.setMute(true);
    }

    @Override
    public void onResume() {
        if (!dialogShowing && !interrupted) {
            VideoPlayerView player = videoPlayerView;
            if (resumePending && player != null) {
                resumePending = false;
                player.releasePlayer();
                player.seekTo(savedPosition);
            }
            // Resumes the end video with the saved mute state when it is active, otherwise the
            // main video.
            if (!playerControl.isEndVideoActive()) {
                if (player != null) {
                    player.resumeVideo();
                }
            } else {
                playerControl.resume();
                playerControl.setMute(isMuted);
            }
        }
    }

    /**
     * afterPlay is true when called from handleVideoEnd and false from a click, in which case the
     * video is paused first; reason goes into the end page show report.
     */
    private void dispatchAction(boolean afterPlay, int reason) {
        try {
            this.isClosed = afterPlay;
            if (!afterPlay) {
                VideoPlayerView player = videoPlayerView;
                if (player != null) {
                    player.pauseVideo();
                }
            }
            LottieView interaction = interactionView;
            if (interaction != null) {
                interaction.pauseAnimation();
            }
            PlaybackController controller = playerControl;
            if (controller != null) {
                // Example: autoDismissDelay 3 posts the close button after 3000 ms, even if the
                // end card failed and its button was hidden at first.
                if (autoDismissDelay > 0L) {
                    if (!endCardFailed && endCardLoaded) {
                        controller.showCloseButton();
                    } else {
                        controller.hideCloseButton();
                    }
                    hideVideoLayer();
                    playerControl.showEndPage();
                    playerControl.reportShow(reason);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playerControl.showCloseButton();
                        }
                    }, autoDismissDelay * 1000L);
                } else {
                    hideVideoLayer();
                    playerControl.showEndPage();
                    playerControl.reportShow(reason);
                    playerControl.showCloseButton();
                }
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{65104, 35, 56, 63, 39, 3, 61, 49, 34, 36, 24, 101, 106,
                    125, 125, 110}) + e.getMessage();
            Logger2.e(decrypt_string.decrypt(new int[]{13133, 9, 52, 35, 44, 32, 36, 46, 31, 40, 58, 44, 63, 41, 12,
                    41, 27, 36, 40, 58}), message);
        }
    }

    /**
     * fallback is true only when not skipping and the video was interrupted or completed; the
     * reason string depends on completion without interruption.
     */
    private void showDialogOf(boolean skip, int triggeringMethod) {
        boolean fallback = !skip && (interrupted || completionReported);
        String reason = completionReported && !interrupted ? decrypt_string.decrypt(new int[]{25487, 189})
                : decrypt_string.decrypt(new int[]{44100, 117});
        VideoPlayerView player = videoPlayerView;
        int position = player == null ? (int) this.currentPosition : player.getProgress();
        AdActionUtils.openAdPage(appContext, adModel, false, false, backUrlInfo, sourceAppend, -1, 1, renderStyle,
                fallback, reason, position, skip, triggeringMethod);
    }

    /**
     * A jumped close reports a jump close with type 16 and a reason, otherwise a plain close with
     * type 7; both cancel the delayed exposure, stop playback and finish the host activity.
     */
    public void finish(boolean jumped) {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClose();
        }
        VideoPlayerView player = videoPlayerView;
        int position;
        if (player == null) {
            position = 0;
        } else {
            position = player.getProgress();
        }
        if (!jumped) {
            AdReportUtil.reportClose(adModel, sourceAppend, adId, 1, position, 7);
        } else {
            String reason = completionReported && !interrupted ? decrypt_string.decrypt(new int[]{17838, 156})
                    : decrypt_string.decrypt(new int[]{26633, 56});
            AdReportUtil.reportJumpClose(adModel, sourceAppend, adId, -1, position, 16, reason, -1, null);
        }
        DelayTaskScheduler.getInstance().cancel(startTimestamp);
        stopPlayback();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Finds the title and icon views under a named container, builds the title text and hands the
     * same title and icon to the playback controller.
     */
    private void bindAppInfoViews(ViewBase root, AdModel adModel, Context context) {
        ViewBase container = root.findViewBaseByName(decrypt_string.decrypt(new int[]{44055, 115, 126, 100, 123, 126,
                124, 114, 91, 118, 110}));
        if (container != null) {
            ViewBase titleView = container.findViewBaseByName(decrypt_string.decrypt(new int[]{1160, 252, 233, 239,
                    220, 237, 240, 252}));
            if (titleView instanceof NativeText) {
                titleText = (NativeText) titleView;
            }
            ViewBase iconView = container.findViewBaseByName(decrypt_string.decrypt(new int[]{34049, 117, 96, 102, 72,
                    108, 96, 102, 100}));
            if (iconView instanceof NativeImage) {
                iconImage = (NativeImage) iconView;
            }
        }
        String brandName = adModel.getBrandName();
        String title = AdInfoUtils.getTitle(adModel);
        // A null title is replaced with a fixed fallback string.
        if (title == null) {
            title = decrypt_string.decrypt(new int[]{20372});
        }
        Bitmap icon = CacheManager.getInstance().getBitmap(AdInfoUtils.getIconUrl(adModel));
        // without an icon the shortened brand name is put in front of the title
        if (icon == null && !TextUtils.isEmpty(brandName)) {
            if (TextCheckUtils.containsChinese(brandName)) {
                if (brandName.length() > 4) {
                    brandName = brandName.substring(0, 4);
                }
            } else if (brandName.length() > 8) {
                brandName = brandName.substring(0, 8);
            }
            title = brandName + title;
        }
        setAppInfo(title, icon);
        ViewBase tagView = null;
        if (container != null) {
            tagView = container.findViewBaseByName(decrypt_string.decrypt(new int[]{18157, 132, 131, 137, 132, 142, 140,
                    153, 130, 159}));
        }
        if (tagView instanceof NativeImage) {
            NativeImage image = (NativeImage) tagView;
            tagImage = image;
            // The tag image gets a built-in drawable only when the template gave it no source.
            if (com.vivo.advv.TextUtils.isEmpty(image.getSrc())) {
                image.setImageDrawable(DrawableUtils.getDrawable(context,
                        decrypt_string.decrypt(new int[]{27288, 238, 241, 238, 247, 199, 245, 247, 252, 237, 244, 253,
                        199, 254, 253, 253, 252, 250, 249, 251, 243, 199, 249, 234, 234, 247, 239, 199, 252, 247, 239,
                        246, 199, 239, 240, 241, 236, 253, 182, 232, 246, 255})), true);
            }
        }
        playerControl.setAppInfo(title, icon);
    }

    /**
     * Order matters here: config values must be read before initViews, because initViews uses
     * muteEnabled and setupVideo may override playStage.
     */
    @Override
    public void bindAdData(AdModel adModel, BackUrlInfo backUrlInfo, String sourceAppend, int renderStyle,
                          int sceneType, boolean mute) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceAppend = sourceAppend;
        adId = adModel.getAdId();
        this.renderStyle = renderStyle;
        isCloseable = AdFlags.isEndCardStyle(adModel);
        this.isMuted = mute;
        AdConfig config = adModel.getAdConfig();
        if (config != null && appContext != null) {
            // A DspDialog with the configured countdown is used when the dialog style is 1 and the
            // countdown switch is not 1; otherwise a DefaultDialog.
            if (adModel.getAdConfig().getDialogStyle() == 1 && adModel.getAdConfig().getCountdownSwitch() != 1) {
                this.dialogHolder = new DspDialog(appContext, adModel.getAdConfig().getCountdownSeconds());
            } else {
                this.dialogHolder = new DefaultDialog(appContext);
            }
            this.isMuted = adModel.getAdConfig().isMute();
        }
        DialogBase<AdModel> dialog = this.dialogHolder;
        if (dialog != null) {
            dialog.setAdModel(adModel);
        }
        // Template events stay blocked until the video is prepared.
        disablePlayback();
        AdConfig adConfig = adModel.getAdConfig();
        if (adConfig != null) {
            closeWithDialog = AdActionUtils.getFlag(adConfig.getFlags(), 3) == 1;
            skipPercent = adConfig.getSkipPercent();
            refreshInterval = adConfig.getCheckInterval();
            adConfig.getSkipTime();
            rewardSecond = adConfig.getRewardSeconds();
            autoDismissDelay = adConfig.getEndCardDelay();
            muteEnabled = adConfig.isMuteEnabled();
            playStage = adConfig.getExposeStage();
            // The mute parameter is overridden by the config whenever a config is present.
            this.isMuted = adConfig.isMute();
        }
        // The controller is bound before initViews, which attaches it to the template and
        // initialises it.
        playerControl.bind(adModel, sourceAppend, backUrlInfo, renderStyle, sceneType);
        initViews(adModel, null, appContext);
        playerControl.setEndCardStyle(isCloseable);
        playerControl.setPortrait(isPortraitStyle);
        playerControl.setMute(this.isMuted);
        VideoPlayerView player = videoPlayerView;
        if (player != null) {
            player.setVideoMute(this.isMuted);
        }
        playerControl.setPlaybackListener(new PlaybackListener() {
            // Ensures the end page load failure is reported only once per listener.
            private boolean reported = false;

            @Override
            public void onLoadFailed(String reason) {
                // The portrait style only clears endPageReady; other styles mark the end card
                // failed for dispatchAction and report the failure.
                if (isPortraitStyle) {
                    endPageReady = false;
                } else {
                    endCardFailed = true;
                    if (!reported) {
                        AdReportUtil.reportEndPageEvent(RewardVideoAdView.this.adModel,
                                decrypt_string.decrypt(new int[]{12139, 89}), sourceAppend,
                                decrypt_string.decrypt(new int[]{13173}));
                        reported = true;
                    }
                }
            }

            @Override
            public void onLoadSuccess() {
                endPageReady = true;
                endCardLoaded = true;
            }

            @Override
            public void onClick(int area, boolean autoClick, ClickSource source) {
                // Only the portrait style handles end card clicks here, reporting them with -999
                // coordinates and trigger type 6.
                if (isPortraitStyle) {
                    AdConvertInfo params = new AdConvertInfo().setRawX(-999).setRawY(-999).setX(-999)
                            .setY(-999)
                            .setSensorX(0.0).setSensorY(0.0).setTriggerType(6).setClickPosition(1)
                            .setClickSource(source);
                    reportClick(params, false, decrypt_string.decrypt(new int[]{42149}), -1);
                    UnifiedVivoRewardVideoAdListener listener = rewardListener;
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            }

            @Override
            public void onDismiss() {}
        });
        // Loading starts after the listener is set so its callbacks are received.
        playerControl.loadEndCard();
    }

    /**
     * Does nothing if the host activity is finishing; a click scene of 2 marks the click as a
     * second confirm, and the last touch coordinates fill the raw position.
     */
    private void handleDialogClick(AdConvertInfo params) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean secondConfirm = params.clickScene == 2;
            params.setSourceAppend(sourceAppend).setRequestId(adId).setBackUrlInfo(backUrlInfo).setReportScene(1)
                    .setRenderType(renderStyle).setRawX(lastRawX).setRawY(lastRawY).setSensorY(0.0)
                    .setSensorX(0.0)
                    .setSecondConfirm(secondConfirm);
            adModel.markClicked();
            AdClickHandler.handleClick(context, adModel, params);
            reportClick(params, false, decrypt_string.decrypt(new int[]{5027, 144}), -2);
        }
    }

    /**
     * Called from bindAdData with null params, so both params checks are skipped there; it finds
     * the named views, configures the player and the mute button, and fills the info sections.
     */
    private void initViews(AdModel adModel, AdParams params, Context context) {
        if (params != null) {
            sourceAppend = params.getSourceAppend();
        }
        if (params != null) {
            params.getVideoPolicy();
        }
        View view = adViewHost.getView();
        if (view instanceof IContainer) {
            ViewBase virtualView = ((IContainer) view).getVirtualView();
            if (virtualView != null) {
                ViewBase layer = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{3659, 35, 36, 38, 46,
                        7, 42, 50}));
                videoLayer = layer;
                // The video layer starts at visibility 1.
                if (layer != null) {
                    layer.setVisibility(1);
                }
                playerControl.attach(this, virtualView);
                ViewBase videoView = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{1263, 130, 138,
                        139, 134, 142, 174, 157, 138, 142}));
                if (videoView instanceof VideoPlayerView) {
                    VideoPlayerView player = (VideoPlayerView) videoView;
                    videoPlayerView = player;
                    player.setAutoStart(true);
                    AdVideoInfo video = adModel.getVideoInfo();
                    if (video != null) {
                        player.setVideoId(video.getVideoId());
                        player.setCoverUrl(video.getCoverUrl());
                    }
                    player.setReportData(adModel.getReportData());
                    player.setTrackInfo(adModel.getTrackInfo());
                    if (!muteEnabled) {
                        player.setMuteEnabled(false);
                    }
                    player.setShowLoading(true);
                    player.setVideoMute(this.isMuted);
                }
                // The mute button shows only for material type 4; otherwise it is set to
                // visibility 2.
                boolean showMuteButton = AdTypeUtils.getMaterialType(adModel) == 4;
                ViewBase muteView = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{1634, 15, 23, 22,
                        7}));
                if (muteView instanceof StateImageView) {
                    StateImageView button = muteButtonView = (StateImageView) muteView;
                    if (showMuteButton) {
                        String muteIcon = button.getFirstFrameSrc();
                        String unmuteIcon = muteButtonView.getSecondFrameSrc();
                        // If the template lacks either frame source, both built-in sources are
                        // used, and frames are set only when both bitmaps load.
                        if (com.vivo.advv.TextUtils.isEmpty(muteIcon) || com.vivo.advv.TextUtils.isEmpty(unmuteIcon)) {
                            muteIcon = decrypt_string.decrypt(new int[]{11153, 231, 248, 231, 254, 206, 252, 254, 245,
                                    228, 253, 244, 206, 240, 247, 250, 206, 242, 229, 227, 253, 206, 252, 228, 229, 244,
                                    191, 225, 255, 246});
                            unmuteIcon = decrypt_string.decrypt(new int[]{25448, 30, 1, 30, 7, 55, 5, 7, 12, 29, 4, 13,
                                    55, 9, 14, 3, 55, 11, 28, 26, 4, 55, 30, 7, 4, 55, 26, 13, 27, 29, 5, 13, 70, 24, 6,
                                    15});
                        }
                        Bitmap muteBitmap = DrawableUtils.getBitmap(context, muteIcon);
                        Bitmap unmuteBitmap = DrawableUtils.getBitmap(context, unmuteIcon);
                        if (muteBitmap != null && unmuteBitmap != null) {
                            muteButtonView.setFrames(new Bitmap[]{muteBitmap, unmuteBitmap});
                        }
                        if (this.isMuted) {
                            muteButtonView.showFirstFrame();
                        } else {
                            muteButtonView.showSecondFrame();
                        }
                    } else {
                        muteView.setVisibility(2);
                    }
                }
                bindAppInfoViews(virtualView, adModel, context);
                bindSkipViews(virtualView);
                bindComplianceViews(virtualView, adModel);
                bindScoreViews(virtualView, adModel, context);
                playerControl.init(context);
                ViewBase markView = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{26052, 165, 160,
                        155, 166, 176, 170}));
                if (markView instanceof AdMarkView) {
                    (adMarkView = (AdMarkView) markView).setAdModel(adModel);
                }
                playerControl.prepareViews();
                ViewBase interaction = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{56455, 230, 233,
                        238, 234}));
                if (interaction instanceof LottieView) {
                    interactionView = (LottieView) interaction;
                    // The interaction type string is sent with the exposure and click reports.
                    interactionType = String.valueOf(LottieView.getActionTypeOf(interactionView));
                    interactionView.setClickListener(this);
                    ViewBase anchorView = virtualView.findViewBaseByName(decrypt_string.decrypt(new int[]{40184, 153,
                            150, 145, 149, 171, 148, 145, 156, 157}));
                    interactionView.render(this.adModel, anchorView);
                }
            }
            // Event registration, adding the view and starting the video only happen when the host
            // has a VafContext.
            AdViewHost host = adViewHost;
            if (host != null) {
                VafContext vafContext = host.getVafContext();
                if (vafContext != null) {
                    vafContext.getEventManager().register(0, this);
                    addView(view);
                    setupVideo(adModel);
                }
            }
        }
    }

    /**
     * Action 505 sends a click through dispatchClick using the button's auto-download setting and
     * grants the reward; other actions go through handleDialogClick.
     */
    public void onDialogSecondaryClick(int x, int y, int action, AdModel adModel, ClickMode.ClickInfo source) {
        boolean autoDownload = ClickUtils.isButtonAutoDownload(adModel);
        if (action == 505) {
            dispatchClick(new AdConvertInfo().setAutoDownload(autoDownload).setTriggerType(4).setAreaType(1)
                    .setClickPosition(1).setX(x).setY(y).setClickSource(source), false, action, clickListener);
            verifyReward();
        } else {
            handleDialogClick(new AdConvertInfo().setAutoDownload(autoDownload).setTriggerType(4).setAreaType(1)
                    .setClickPosition(1).setX(x).setY(y).setClickSource(source));
        }
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Without an end page URL, closeable ads show the in-view end page, app ads open the ad page
     * and finish, and others show the default end page; with a URL the ad page opens and the view
     * closes.
     */
    private void handleVideoEnd(AdModel ad) {
        LottieView interaction = interactionView;
        if (interaction != null) {
            interaction.cancelAnimation();
        }
        videoFinished = true;
        if (TextUtils.isEmpty(ad.getEndPageUrl())) {
            releaseVideoView();
            if (isCloseable) {
                dispatchAction(true, 2);
            } else if (ad.isAppAd()) {
                showDialogOf(true, 2);
                finish(true);
            } else {
                ViewBase layer = videoLayer;
                if (layer != null) {
                    layer.setVisibility(2);
                }
                playerControl.showDefaultEndPage();
                String append = this.sourceAppend;
                AdReportUtil.reportEndPageEvent(ad, decrypt_string.decrypt(new int[]{5012, 167}), append,
                        decrypt_string.decrypt(new int[]{45229}));
            }
        } else {
            releaseVideoView();
            AdActionUtils.openAdPage(getContext(), ad, false, false, backUrlInfo, this.sourceAppend, -1, 1,
                    renderStyle, false, decrypt_string.decrypt(new int[]{53551}), -1, false);
            close();
        }
    }

    /**
     * All three skip controls start at visibility 2 and are shown later by showCountdown or
     * showCloseButton; empty skip text gets a default label.
     */
    private void bindSkipViews(ViewBase root) {
        ViewBase skipView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{48224, 18, 5, 23, 1, 18, 4, 35,
                12, 15, 19, 5}));
        if (skipView instanceof NativeText) {
            skipView.setVisibility(2);
            if (com.vivo.advv.TextUtils.isEmpty((skipText = (NativeText) skipView).getText())) {
                skipText.setText(decrypt_string.decrypt(new int[]{48591, 126140, 75810}));
            }
        }
        ViewBase lineView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{44697, 235, 252, 238, 248, 235,
                253, 218, 245, 246, 234, 252, 221, 240, 239, 240, 253, 252, 235}));
        if (lineView instanceof NativeLine) {
            lineView.setVisibility(2);
            dividerLine = (NativeLine) lineView;
        }
        ViewBase countdownView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{47411, 65, 86, 68, 82, 65,
                87, 112, 92, 70, 93, 71, 119, 92, 68, 93}));
        if (countdownView instanceof NativeText) {
            countdownView.setVisibility(2);
            countdownText = (NativeText) countdownView;
        }
    }

    /**
     * Without an icon the icon view is set to visibility 2; the title is applied only when
     * non-empty.
     */
    public void setAppInfo(String title, Bitmap icon) {
        if (icon != null) {
            ImageBase image = iconImage;
            if (image != null) {
                image.setBitmap(icon);
            }
        } else {
            ViewBase image = iconImage;
            if (image != null) {
                image.setVisibility(2);
            }
        }
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * Fills rating, score, download count and icon only where the template left them empty, and
     * sets all five views to visibility 2 when the ad has no app info.
     */
    private void bindScoreViews(ViewBase root, AdModel adModel, Context context) {
        AdAppInfo appInfo = adModel.getAppInfo();
        ViewBase ratingView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{2993, 195, 208, 197, 216, 223,
                214}));
        ViewBase scoreView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{17318, 212, 199, 210, 207, 200,
                193, 232, 211, 203}));
        ViewBase scoreDivider = root.findViewBaseByName(decrypt_string.decrypt(new int[]{14489, 235, 248, 237, 240,
                247, 254, 221, 240, 239, 240, 253, 252, 235}));
        ViewBase downloadCountView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{5416, 76, 71, 95, 70, 68,
                71, 73, 76, 102, 93, 69}));
        ViewBase downloadIconView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{15569, 181, 190, 166, 191,
                189, 190, 176, 181, 152, 178, 190, 191}));
        if (appInfo != null) {
            float score = appInfo.getScore();
            // The score is clamped to 4.0 through 5.0, so 3.2 shows 4.0 and 5.6 shows 5.0.
            if (score < 4.0F) {
                score = 4.0F;
            }
            if (score > 5.0F) {
                score = 5.0F;
            }
            if (ratingView instanceof RatingView) {
                ((RatingView) ratingView).setRating(score);
            }
            if (scoreView instanceof NativeText) {
                NativeText text = (NativeText) scoreView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(String.valueOf(score));
                }
            }
            if (downloadCountView instanceof NativeText) {
                NativeText text = (NativeText) downloadCountView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    String downloadCount = appInfo.getDownloadCount();
                    if (!com.vivo.advv.TextUtils.isEmpty(downloadCount)) {
                        text.setText(downloadCount + decrypt_string.decrypt(new int[]{15471, 94933}));
                    }
                }
            }
            if (downloadIconView instanceof NativeImage) {
                NativeImage image = (NativeImage) downloadIconView;
                if (com.vivo.advv.TextUtils.isEmpty(image.getSrc())) {
                    image.setImageDrawable(DrawableUtils.getDrawable(context,
                            decrypt_string.decrypt(new int[]{52066, 20, 11, 20, 13, 61, 15, 13, 6, 23, 14, 7, 61, 0, 11,
                            24, 61, 23, 11, 61, 6, 13, 21, 12, 14, 13, 3, 6, 61, 5, 16, 3, 27, 76, 18, 12, 5})), true);
                }
            }
        } else {
            if (ratingView != null) {
                ratingView.setVisibility(2);
            }
            if (scoreView != null) {
                scoreView.setVisibility(2);
            }
            if (scoreDivider != null) {
                scoreDivider.setVisibility(2);
            }
            if (downloadCountView != null) {
                downloadCountView.setVisibility(2);
            }
            if (downloadIconView != null) {
                downloadIconView.setVisibility(2);
            }
        }
    }

    /**
     * The video only starts when the model has a non-empty policy tag and a player view exists;
     * prepare is called before play.
     */
    private void setupVideo(AdModel adModel) {
        AdVideoInfo video = adModel.getVideoInfo();
        policyTag = decrypt_string.decrypt(new int[]{57205});
        if (video != null) {
            String tag = policyTag = video.getPolicyTag();
            VideoPlayerView player = videoPlayerView;
            if (!TextUtils.isEmpty(tag) && player != null) {
                player.setVideoId(video.getVideoId());
                player.setCoverUrl(video.getCoverUrl());
                player.setReportData(adModel.getReportData());
                player.setTrackInfo(adModel.getTrackInfo());
                player.setVideoMute(this.isMuted);
                player.setVideoListener(videoStateListener);
                player.prepareVideo();
                player.playVideo();
            }
        }
        // playStage is forced to 0 unless the ad type is 9 with a non-empty policy tag.
        if (adModel.getAdType() != 9 || TextUtils.isEmpty(policyTag)) {
            playStage = 0;
        }
    }

    /**
     * Hides the name, version, size, privacy, permission and developer views unless compliance is
     * shown, and otherwise fills those the template left empty.
     */
    private void bindComplianceViews(ViewBase root, AdModel adModel) {
        ViewBase nameView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{5476, 5, 20, 20, 42, 5, 9, 1}));
        ViewBase versionView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{55503, 185, 170, 189, 188,
                166, 160, 161, 129, 174, 162, 170}));
        ViewBase sizeView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{30208, 112, 107, 103, 83, 105,
                122, 101}));
        ViewBase privacyView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{13397, 37, 39, 60, 35, 52, 54,
                44}));
        ViewBase permissionView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{31562, 58, 47, 56, 39, 35,
                57, 57, 35, 37, 36}));
        ViewBase developerView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{23336, 76, 77, 94, 97, 70,
                78, 71}));
        if (!ComplianceUtils.isComplianceShown(adModel)) {
            if (nameView != null) {
                nameView.setVisibility(2);
            }
            if (versionView != null) {
                versionView.setVisibility(2);
            }
            if (sizeView != null) {
                sizeView.setVisibility(2);
            }
            if (privacyView != null) {
                privacyView.setVisibility(2);
            }
            if (permissionView != null) {
                permissionView.setVisibility(2);
            }
            if (developerView != null) {
                developerView.setVisibility(2);
            }
        } else {
            AdAppInfo appInfo = adModel.getAppInfo();
            if (nameView instanceof NativeText) {
                NativeText text = (NativeText) nameView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getName());
                }
            }
            if (versionView instanceof NativeText) {
                NativeText text = (NativeText) versionView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(decrypt_string.decrypt(new int[]{63114, 170, 220}) + appInfo.getVersion());
                }
            }
            if (sizeView instanceof NativeText) {
                NativeText text = (NativeText) sizeView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    // Integer division, so a size of 51200 shows as 50 followed by the unit
                    // suffix.
                    text.setText(appInfo.getSize() / 1024L + decrypt_string.decrypt(new int[]{21366, 59, 52}));
                }
            }
            if (privacyView instanceof NativeText) {
                NativeText text = (NativeText) privacyView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(decrypt_string.decrypt(new int[]{5768, 98328, 94025}));
                }
            }
            if (permissionView instanceof NativeText) {
                NativeText text = (NativeText) permissionView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(decrypt_string.decrypt(new int[]{8208, 83795, 112192}));
                }
            }
            if (developerView instanceof NativeText) {
                NativeText text = (NativeText) developerView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getDeveloper());
                }
            }
        }
    }

    /**
     * A new dialog is created on every call; the type is 1 or 0 depending on which feedback action
     * process received.
     */
    private void showFeedbackDialog(int type) {
        if (adModel == null) {
            return;
        }
        FeedbackDialog dialog = this.feedbackDialog = new FeedbackDialog(getContext(), adModel, sourceAppend);
        FeedbackDialog.DialogStateListener listener = this.dialogListener;
        if (listener != null) {
            dialog.setDialogStateListener(listener);
        }
        Dialog shown = this.feedbackDialog;
        if (shown != null && !shown.isShowing()) {
            this.feedbackDialog.showDialog(type);
        }
    }

    /**
     * Does nothing if the host activity is finishing; the click is handled with the given callback
     * and then reported with the dialog action.
     */
    private void dispatchClick(AdConvertInfo params, boolean autoClick, int action,
                               AdClickHandler.ClickCallback callback) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean secondConfirm = params.clickScene == 2;
            params.setSourceAppend(sourceAppend).setRequestId(adId).setBackUrlInfo(backUrlInfo).setReportScene(1)
                    .setRenderType(renderStyle).setSecondConfirm(secondConfirm);
            adModel.markClicked();
            AdClickHandler.handleClick(context, adModel, params, callback);
            reportClick(params, autoClick, decrypt_string.decrypt(new int[]{59085}), action);
        }
    }

    /**
     * Action 503 sends an area click through dispatchClick and grants the reward; other actions go
     * through handleDialogClick with area type 2.
     */
    public void onDialogClick(int x, int y, int action, AdModel adModel, ClickMode.ClickInfo source) {
        boolean autoDownload = ClickUtils.isAreaAutoDownload(adModel);
        if (action == 503) {
            dispatchClick(new AdConvertInfo().setX(x).setY(y).setTriggerType(4).setAreaType(1).setClickPosition(1)
                    .setClickSource(source).setAutoDownload(autoDownload), false, action, clickListener);
            verifyReward();
        } else {
            handleDialogClick(new AdConvertInfo().setX(x).setY(y).setTriggerType(4).setAreaType(2)
                    .setClickPosition(2).setClickSource(source).setAutoDownload(autoDownload));
        }
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public void showToast(String text) {
        HintView hint = this.hintView;
        if (hint != null) {
            hint.showHint(text);
        }
    }

    /**
     * Negative inputs are ignored; example: total 30 and elapsed 12 show the prefix, 18 and the
     * suffix, and the countdown is made visible if it was not.
     */
    public void updateCountdown(long total, long elapsed) {
        if (total >= 0L && elapsed >= 0L) {
            ViewBase countdown = countdownText;
            if (countdown != null) {
                if (countdown.getVisibility() != 1) {
                    countdownText.setVisibility(1);
                }
                countdownText.setText(decrypt_string.decrypt(new int[]{10755, 95061, 96434, 96722, 85821, 107995, 85258})
                        + (total - elapsed) + decrypt_string.decrypt(new int[]{2951, 94805}));
            }
        }
    }

    /**
     * Taps on the Lottie view are reported with the tap source.
     */
    @Override
    public void onClick(LottieView view, boolean autoClick, String area, int rawX, int rawY, int x, int y) {
        AdConvertInfo params = new AdConvertInfo();
        params.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickSource(ClickSource.TAP);
        handleViewClick(null, params, area, interactionType, clickListener);
    }

    @Override
    public void onSlideClick(LottieView view, boolean autoClick, String area, int type, double distance, int rawX,
                            int rawY, int x, int y) {
        AdConvertInfo params = new AdConvertInfo();
        params.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickSource(ClickSource.GESTURE);
        handleViewClick(null, params, area, interactionType, clickListener);
    }

    @Override
    public void onAreaClick(ViewBase view, ClickArea clickArea, boolean autoClick) {
        String area = VafUtils.getActionValue(view);
        AdConvertInfo params = new AdConvertInfo();
        params.setRawX(-999).setRawY(-999).setX(-999).setY(-999)
                .setClickSource(ClickSource.GESTURE);
        handleViewClick(clickArea, params, area, interactionType, clickListener);
    }

    /**
     * onAdClick fires before the activity check, so the listener hears about the click even when
     * the activity is finishing and nothing else runs.
     */
    private void handleViewClick(ClickArea clickArea, AdConvertInfo params, String area, String tag,
                                 AdClickHandler.ClickCallback callback) {
        UnifiedVivoRewardVideoAdListener listener = rewardListener;
        if (listener != null) {
            listener.onAdClick();
        }
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            params.setTriggerType(-1).setAreaType(-1).setSourceAppend(sourceAppend).setRequestId(adId)
                    .setBackUrlInfo(backUrlInfo).setReportScene(1).setRenderType(renderStyle).setSecondConfirm(false);
            adModel.markClicked();
            clickResult = AdClickHandler.handleClick(context, adModel, params, callback);
            reportViewClick(clickArea, params, area, decrypt_string.decrypt(new int[]{15622, 50}), -1, tag);
        }
    }

    /**
     * Notifying DelayTaskScheduler with startTimestamp tells the delayed exposure task a click has
     * happened.
     */
    public void reportViewClick(ClickArea clickArea, AdConvertInfo params, String area, String clickType, int action,
                                String tag) {
        DelayTaskScheduler.getInstance().notifyClick(startTimestamp);
        MonitorUtils.report(adModel, ReportEvent.CLICK, params.rawX, params.rawY, params.x, params.y, -999, -999, -999,
                -999, clickArea, sourceAppend, params.clickType, null);
        params.setSourceAppend(sourceAppend).setJumpType(clickResult).setRequestId(adId).setReportScene(1);
        AdReportUtil.reportClick(adModel, params, area, String.valueOf(SdkConfig.sourceType), clickType, action, tag);
    }

    /**
     * For dialog style 1 and actions 3, 4, 503 or 505, the seconds of the first dialog setting are
     * recorded; 503 and 505 store 10 only when the value is at least 10.
     */
    public void reportClick(AdConvertInfo params, boolean autoClick, String clickType, int action) {
        DelayTaskScheduler.getInstance().notifyClick(startTimestamp);
        ClickArea clickArea = new ClickArea(adModel.getPositionId());
        clickArea.setSensorX(params.sensorX);
        clickArea.setSensorY(params.sensorY);
        MonitorUtils.report(adModel, ReportEvent.CLICK, params.rawX, params.rawY, params.x, params.y, -999, -999, -999,
                -999, clickArea, sourceAppend, params.clickType, null);
        AdModel ad = adModel;
        Map<String, String> map = new HashMap<>();
        if ((action == 3 || action == 4 || action == 505 || action == 503) && ad != null && ad.getAdConfig() != null
                && ad.getAdConfig().getDialogStyle() == 1) {
            List<DialogSetting> settings = ad.getAdConfig().getDialogSettings();
            if (settings != null && settings.size() > 0) {
                DialogSetting setting = settings.get(0);
                if (setting != null) {
                    int seconds = setting.getSeconds();
                    String secondsKey = decrypt_string.decrypt(new int[]{65333, 87, 90, 91, 64, 70, 102, 65, 76, 89,
                            80});
                    // Example: action 3 with 5 seconds stores 5, action 503 with 15 stores 10, and
                    // action 503 with 5 stores nothing.
                    if (action != 505 && action != 503) {
                        if (seconds > 0) {
                            map.put(secondsKey, String.valueOf(seconds));
                        }
                    } else if (seconds >= 10) {
                        map.put(secondsKey, String.valueOf(10));
                    }
                }
            }
        }
        String areaKey = decrypt_string.decrypt(new int[]{2675, 23, 22, 7, 18, 26, 29, 50, 1, 22, 18});
        // The area key holds 0 for the secondary action 505 and 1 for the primary action 503.
        if (action == 505) {
            map.put(areaKey, String.valueOf(0));
        } else if (action == 503) {
            map.put(areaKey, String.valueOf(1));
        }
        params.setJumpType(clickResult).setSourceAppend(sourceAppend).setRequestId(adId).setReportScene(1);
        AdReportUtil.reportAdClick(adModel, -1, params, String.valueOf(SdkConfig.sourceType), autoClick, clickType,
                -999);
    }

    @Override
    public void onCreate() {}
}
