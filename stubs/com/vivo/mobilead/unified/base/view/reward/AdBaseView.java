// Stand-in for the vivo ad SDK's base of the reward video views with an ad panel (video container, top bar, panel hooks).
package com.vivo.mobilead.unified.base.view.reward;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.player.BaseVideoView;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.callback.PanelCallback;
import com.vivo.mobilead.unified.base.view.LoadingView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;

public class AdBaseView extends BaseAdView {
    public static final int DIALOG_VIEW_ID = ViewIdUtils.generateId();
    public static final int DIALOG_ID = DIALOG_VIEW_ID;
    public int dialogViewId = DIALOG_VIEW_ID;

    public AdModel adModel;
    public BackUrlInfo backUrlInfo;
    public String source;
    public String posId;
    public int sceneType;
    public int styleMode;
    public int styleType;
    public boolean landscape;
    public boolean isDialogMode;
    public boolean isCompleted;
    public boolean secondScene;
    public boolean isFullSize;
    public boolean useAltScene;
    public boolean adClickable = true;
    public boolean canReport = true;
    public boolean bgClickable = true;
    public boolean muted;
    public boolean muteEnabled;

    public Context hostContext;
    public String activityKey;
    public String traceId;
    public int adPosition;
    public int interactionType;
    public int clickArea;
    public int videoMode;
    public boolean soundEnabled = true;
    public boolean closeEnabled;
    public boolean isReady;
    public boolean isFinished;
    public boolean videoFinished;
    public boolean rewardSent;
    public boolean timerRunning;
    public boolean endCardClicked;

    public BaseVideoView videoPlayer;
    public LoadingView adProgress;
    public RewardContainerView endCard;
    public View endingView;
    public View cardView;
    public View nativeCardView;
    public View anchorView;
    public View overlayView;
    public RelativeLayout container;
    public RelativeLayout videoContainer;
    public RelativeLayout appContainer;
    public RewardContainerView rewardContainer;
    public RewardContainerView containerView;
    public RewardContainerView topView;
    public View dialogView;
    public View actionView;

    public PanelCallback callback;
    public PanelCallback adCallback;
    public MediaListener mediaListener;
    public UnifiedVivoRewardVideoAdListener rewardListener;

    public final FeedbackDialog.DialogStateListener dialogListener = new FeedbackDialog.DialogStateListener() {
        @Override
        public void dismiss() {
            onResume();
        }

        @Override
        public void onShow() {
            onPause();
        }
    };
    public final FeedbackDialog.DialogStateListener dialogStateListener = dialogListener;

    public AdBaseView(Context context) {
        this(context, null, 0);
    }

    /** The host context is set before the containers are added, as subclasses build on it. */
    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
        this.context = context;
        this.hostContext = context;
        addContainer();
    }

    /** Builds the video container and the top bar (close and mute) over it. */
    public void initView() {
        container = new RelativeLayout(context);
        container.setId(ViewIdUtils.generateId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoContainer = container;
        appContainer = container;

        rewardContainer = new RewardContainerView(context);
        rewardContainer.addCloseView(context);
        addView(rewardContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerView = rewardContainer;
        topView = rewardContainer;
        endCard = rewardContainer;
    }

    @Override
    public void addContainer() {
        initView();
    }

    @Override
    public void bindAdData(AdModel adModel, BackUrlInfo backUrlInfo, String source, int sceneType, int rewardTime,
                           boolean secondScene) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.source = source;
        this.posId = source;
        this.sceneType = sceneType;
        this.styleMode = sceneType;
        this.styleType = sceneType;
        this.secondScene = secondScene;
        this.isFullSize = secondScene;
        this.useAltScene = secondScene;
        this.landscape = ScreenUtils.isLandscape(context);
        this.isDialogMode = landscape;
        this.isCompleted = landscape;
        this.isReady = true;
        rewardContainer.bindAdWithOptions(adModel, source, null, false, secondScene);
    }

    public void setCallback(PanelCallback callback) {
        this.callback = callback;
        this.adCallback = callback;
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public void onShow() {
        rewardContainer.showContent();
    }

    @Override
    public void setMute(boolean mute) {
        this.muted = mute;
        rewardContainer.setMuteUi(mute);
    }

    @Override
    public void onPause() {
        if (videoPlayer != null) {
            videoPlayer.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        if (videoPlayer != null) {
            videoPlayer.resumePlayback();
        }
    }

    public void toggleMute() {
        setMute(!muted);
    }

    /** The video played to its end: the reward is granted once, then the end card shows. */
    public void onVideoComplete() {
        videoFinished = true;
        stopTimer();
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        if (!rewardSent) {
            rewardSent = true;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
        showEndCard();
    }

    public void stopTimer() {
        timerRunning = false;
    }

    public void hideVideoView() {
        if (videoPlayer != null) {
            videoPlayer.setVisibility(GONE);
        }
    }

    public void removeClickViews() {
        prepareActionView();
    }

    public void onPlayEnd(int duration) {
        com.vivo.mobilead.util.AdReportUtil.reportPlayEnd(adModel, duration, duration, 1, soundEnabled, source);
    }

    public void showEndCard() {
        hideVideoView();
        onEndCardShown();
    }

    public void onEndCardShown() {
        endCard.showCloseButton();
        endCard.setCloseClickable(true);
    }

    public void handleEndCardClick() {
        endCardClicked = true;
    }

    /** Hands an ad click to the callback, as a button click or a click on the ad. */
    public void handleClick(AdConvertInfo adConvertInfo, boolean fromButton, String area) {
        if (callback == null) {
            return;
        }
        if (fromButton) {
            callback.onButtonClick(adConvertInfo, 0);
        } else {
            callback.onBgClick(adConvertInfo, 0);
        }
    }

    /** Closes the ad: the listener hears of it and the hosting activity ends. */
    public void onClose() {
        isFinished = true;
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void release2() {
        rewardContainer.releaseLightWebView();
    }

    public void onTimeUpdate(long timeLeft) {
        rewardContainer.updateCountdown(String.valueOf(timeLeft));
    }

    /** The interactive action view of the ad; this ad has none. */
    public View getActionView() {
        return null;
    }

    public void prepareActionView() {
        if (actionView != null && actionView.getParent() instanceof ViewGroup) {
            ((ViewGroup) actionView.getParent()).removeView(actionView);
        }
        actionView = null;
    }

    public void removeOldActionView() {
        prepareActionView();
    }

    public void hideDialog() {
        rewardContainer.setVisibility(GONE);
    }

    public void hideContent() {
        hideDialog();
    }

    // Panel hooks, laid out or refreshed by each subclass.
    public void layoutRightSide() {
    }

    public void layoutLandscape() {
    }

    public void layoutSidePanel() {
    }

    public void layoutSuperBanner() {
    }

    public void layoutBottomLarge() {
    }

    public void layoutPortrait() {
    }

    public void layoutBottomDialog() {
    }

    public void layoutSuperBannerBottom() {
    }

    public void layoutBottomSmall() {
    }

    public void layoutCompactBottomDialog() {
    }

    public void releaseDialog() {
    }

    public void pauseDialog() {
    }

    public void updateTip() {
    }

    public void refreshTextStyle() {
    }

    public void refreshDialog() {
    }

    public void updateButtonTip() {
    }
}
