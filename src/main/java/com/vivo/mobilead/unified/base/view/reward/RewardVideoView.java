/*
 * Extends the reward video view with a finished state that changes how pause, resume, back, close
 * and errors behave. Two flag values read from the video info in bindAdData steer it. closeDelay 1
 * shows a download button once playback ends. skipMode 1 lets back or close jump straight to the
 * finished state when there is no interaction view and no touch in progress. Completing playback
 * reports the end, grants the reward once and enters the finished state. In that state, back
 * reports the close, ends the session and finishes the hosting Activity.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.mobilead.manager.config.SdkConfig;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.AdViewHost;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.download.DownloadButton;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DownloadHelper;
import com.vivo.mobilead.util.JsAdReporter;
import com.vivo.mobilead.util.SessionTracker;

public class RewardVideoView extends RewardVideoAdView {

    /**
     * Created on the first request to show the end card, then only shown or hidden.
     */
    private DownloadButton downloadButton;

    /**
     * Taken from flag position 2. A value of 1 makes onVideoEnd show the download button.
     */
    private int closeDelay;

    /**
     * Taken from flag position 1. A value of 1 enables the direct skip on back and close.
     */
    private int skipMode;

    /**
     * Set by onVideoEnd and never cleared in this class.
     */
    private boolean playbackFinished = false;

    public RewardVideoView(Context context, AdViewHost model, int type) {
        super(context, model, type);
    }

    @Override
    public void bindAdData(AdModel model, BackUrlInfo backUrlInfo, String sourceAppend, int dpLinkType, int dpDeeplinkShowType, boolean showDynamicLabel) {
        // Without video info, both flag fields keep their default 0: no end-card button and no
        // direct skip.
        super.bindAdData(model, backUrlInfo, sourceAppend, dpLinkType, dpDeeplinkShowType, showDynamicLabel);
        AdVideoInfo videoInfo = model.getVideoInfo();
        if (videoInfo != null) {
            int type = videoInfo.getFlags();
            closeDelay = CommonUtils.getFlagBit(type, 2);
            skipMode = CommonUtils.getFlagBit(type, 1);
        }
    }

    /**
     * Enters the finished state: it releases and stops the player, then resets the controls to a
     * visible, unfilled state with the current mute setting. Reached from normal completion, from
     * back after the reward, and from the close button.
     */
    private void onVideoEnd() {
        playbackFinished = true;
        releaseVideoView();
        stopPlayback();
        playerControl.hideCloseButton();
        playerControl.resetProgress();
        playerControl.showControls();
        playerControl.setMuteState(isMuted);
        playerControl.hideEndPage();
        if (closeDelay == 1) {
            setEndCardVisible(true);
        }
    }

    /**
     * The first show dismisses the player controls and adds a download button at the bottom right.
     * Its bottom margin is 86dp for render layout type 2 and 126dp otherwise. Visibility changes
     * only when the current state differs.
     */
    private void setEndCardVisible(boolean show) {
        if (show) {
            if (downloadButton == null && getContext() != null) {
                Context context = getContext();
                playerControl.dismiss();
                downloadButton = new DownloadButton(getContext());
                downloadButton.bindAd(adModel, context);

                RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (adModel != null && adModel.getRenderInfo() != null && adModel.getRenderInfo().getLayoutType() == 2) {
                    btnParams.bottomMargin = DensityUtils.dp2px(context, 86f);
                } else {
                    btnParams.bottomMargin = DensityUtils.dp2px(context, 126f);
                }
                downloadButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(downloadButton, btnParams);

                downloadButton.setDownloadListener(new DownloadListener2() {
                    @Override
                    public void onAdClick(View view, AdConvertInfo extraInfo) {
                        // Marks the click as a manual download click with trigger type 5, scene 2
                        // and a zero touch point. It then starts the download, stores the jump
                        // result on the info and reports it before notifying the reward listener.
                        extraInfo.setAutoClick(false)
                                .setDownloadClick(true)
                                .setSourceAppend(sourceAppend)
                                .setAdId(adId)
                                .setBackUrlInfo(backUrlInfo)
                                .setPointX(0D)
                                .setPointY(0D)
                                .setTriggerType(5)
                                .setScene(2)
                                .setActionType(1)
                                .setSourceType(SdkConfig.sourceType);
                        adModel.markClicked();
                        clickResult = DownloadHelper.startDownload(getContext(), adModel, extraInfo);
                        extraInfo.setJumpResult(clickResult);
                        reportClick(extraInfo, false, decrypt_string.decrypt(new int[]{51277}), -1);
                        if (rewardListener != null) {
                            rewardListener.onAdClick();
                        }
                    }
                });
            }
            if (downloadButton != null && downloadButton.getVisibility() != VISIBLE) {
                downloadButton.setVisibility(VISIBLE);
            }
        } else if (downloadButton != null && downloadButton.getVisibility() != GONE) {
            downloadButton.setVisibility(GONE);
        }
    }

    @Override
    public void onVideoPrepared() {
        super.onVideoPrepared();
    }

    /**
     * Errors that arrive after playback finished show no tip.
     */
    @Override
    public void onVideoError() {
        if (!playbackFinished) {
            showErrorTip();
        }
    }

    /**
     * Once finished, pausing only hides the controls and mutes them, skipping the parent's
     * playback pause.
     */
    @Override
    public void onPause() {
        if (playbackFinished) {
            playerControl.hideControls();
            playerControl.setMuteState(true);
        } else {
            super.onPause();
        }
    }

    /**
     * Does nothing while a dialog is showing. Once finished, it restores the controls and mute
     * state instead of resuming playback.
     */
    @Override
    public void onResume() {
        if (!dialogShowing) {
            if (playbackFinished) {
                if(playerControl != null){
                    playerControl.showControls();
                    playerControl.setMuteState(isMuted);
                }
            } else {
                super.onResume();
            }
        }
    }

    @Override
    public void onVideoEnded() {
        // A touch in progress hands completion back to the parent's handling.
        if (isTouching) {
            super.onVideoEnded();
            return;
        }
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        // The duration comes from the player when it exists and from the stored duration
        // otherwise.
        int duration;
        if (videoPlayerView == null) {
            duration = (int) this.duration;
        } else {
            duration = videoPlayerView.getDuration();
        }
        AdReportUtil.reportVideoEnd(
                adModel,
                (int) currentPosition,
                duration,
                1,
                sourceAppend,
                adId
        );
        // completionReported keeps this report to a single send per view.
        if (!completionReported) {
            completionReported = true;
            JsAdReporter.report(
                    adModel,
                    ((ClickMode._ExtraInfo) null).reportType,
                    sourceAppend,
                    null
            );
        }
        stopPlayback();

        // Grant the reward once when playback completes.
        if (!rewardGiven) {
            rewardGiven = true;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
        // The video layer is hidden before entering the finished state.
        hideVideoLayer();
        onVideoEnd();
    }

    @Override
    public void onBackPressed() {
        // After playback, back closes the ad. The reported position comes from the player when it
        // exists and from currentPosition otherwise, and the close is reported with code 7.
        if (playbackFinished) {
            int duration;
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
            if (videoPlayerView == null) {
                duration = (int) currentPosition;
            } else {
                duration = videoPlayerView.getCurrentPosition();
            }
            AdReportUtil.reportVideoClose(
                    adModel,
                    sourceAppend,
                    adId,
                    1,
                    duration,
                    7
            );
            SessionTracker.getInstance().end(startTimestamp);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {
            // Before playback ends, with skip enabled and no interaction view or touch: a granted
            // reward jumps to the finished state, otherwise the retain dialog appears.
            if (interactionView == null && !isTouching && skipMode == 1) {
                if (rewardGiven) {
                    onVideoEnd();
                } else {
                    showRetainDialog();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCloseClick() {
        // With skip enabled and no interaction view or touch, close goes straight to the finished
        // state, whether or not the reward was granted.
        if (interactionView == null && !isTouching && skipMode == 1) {
            onVideoEnd();
        } else {
            super.onCloseClick();
        }
    }
}
