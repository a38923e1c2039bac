/*
 * Shows a rewarded video and then swaps in a full-screen view built by ZkViewSDK from the cached
 * copy of the ad's video. It swaps when playback completes, or earlier when the template flags
 * block the normal close or end card. bindAdData derives closeFlag and skipFlag from the template.
 * addContainer creates videoContainer, which startZkView fills, so both must run before the swap.
 * Once startZkView sets zkLoaded, pause, resume, mute and close act on that view instead of going
 * to the base class. From then on, closing finishes the hosting Activity.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.download.DownloadButton;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.ActivityRegistry;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.FlagUtils;
import com.vivo.mobilead.util.JsAdReporter;
import com.vivo.mobilead.util.ReflectLongProbe;
import com.wrapper.ZkViewSDK;

import java.util.Map;

public class ZkRewardVideoView extends AdBaseView {

    /**
     * Created lazily by the first startZkView that has an Activity host, then reused; it stays
     * null if loading fails or the host is not an Activity.
     */
    private View zkFullView;
    /**
     * Set by startZkView even when zkFullView could not be created, so later lifecycle calls still
     * go to ZkViewSDK; nothing resets it.
     */
    private boolean zkLoaded = false;
    /**
     * When 1, startZkView shows the extra download button.
     */
    private int closeFlag;
    /**
     * When 1 and closeEnabled is false, onClose and onEndCardShown go to the Zk view instead of
     * the base behavior.
     */
    private int skipFlag;


    /**
     * Added in addContainer before super.addContainer runs, so anything the base class then adds
     * to this layout is drawn above it.
     */
    private RelativeLayout videoContainer;

    public ZkRewardVideoView(Context context) {
        this(context, null);
    }

    public ZkRewardVideoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ZkRewardVideoView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void bindAdData(AdModel adItemData, BackUrlInfo backUrlInfo, String routerWord,
                           int delay, int fileType, boolean advRouterState) {
        super.bindAdData(adItemData, backUrlInfo, routerWord, delay, fileType, advRouterState);

        // A missing template leaves both flags at 0, so the Zk view is never forced early and no
        // download button appears.
        if (adItemData.getTemplate() != null) {
            int templatePresentationMode = adItemData.getTemplate().getPresentationMode();
            closeFlag = FlagUtils.getFlag(templatePresentationMode, 2);
            skipFlag = FlagUtils.getFlag(templatePresentationMode, 1);
        }
    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
        super.setMediaListener(mediaListener);
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener rewardVideoAdListener) {
        super.setRewardVideoAdListener(rewardVideoAdListener);
    }

    @Override
    public void onTimeUpdate(long second) {
        super.onTimeUpdate(second);
    }

    @Override
    public void onVideoComplete() {
        if (null != mediaListener) {
            mediaListener.onVideoCompletion();
        }

        // The same duration is passed as both the played and the total length, because the video
        // ran to the end; a missing player reports 0 for both.
        int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
        AdReportUtil.reportPlayEnd(adModel, duration, duration, 1,
                soundEnabled, adModel.getSource());

        // videoFinished keeps the play-end report to one per view, even if completion fires again.
        if (!videoFinished) {
            videoFinished = true;
            JsAdReporter.report(adModel, ((ClickMode.Report) null).playEnd, soundEnabled, null);
        }
        stopTimer();

        // Only videoMode 0 grants the reward on completion, and rewardSent stops a second
        // onRewardVerify.
        if (videoMode == 0) {
            if (!rewardSent) {
                rewardSent = true;
                if (null != rewardListener) {
                    rewardListener.onRewardVerify();
                }
            }
        }
        // Runs on every completion, whatever the mode or reward state.
        startZkView();
    }

    private void startZkView() {
        // The video URL is the cache key, so the Zk view plays the file already downloaded for the
        // ad.
        String cacheId = adModel.getVideo().getUrl();
        String path = CacheManager.getInstance().getFilePath(cacheId);
        if (zkFullView == null && hostContext instanceof Activity) {
            zkFullView = ZkViewSDK.getInstance().loadFullView((Activity) hostContext, hostContext.getApplicationContext(),
                    path, true, null, 0, null, zkActionCallback);
        }
        if (zkFullView != null) {
            // startZkView can run several times (completion, close, end card); a view that already
            // has a parent would throw if added again.
            if (zkFullView.getParent() == null) {
                videoContainer.addView(zkFullView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // A null view reports error 402129 but does not return, so the rest of the swap still
            // hides the video and sets up the end card.
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(402129,
                        decrypt_string.decrypt(new int[]{2538, 98348, 102779, 93511, 93396, 88080, 105715, 128742,
                        87824, 98884, 104487, 98879})));
            }
        }
        zkLoaded = true;

        hideVideoView();
        stopTimer();
        removeClickViews();
        removeOverlays();
        // In videoMode 0 the close button appears at once, since the reward has already been
        // handled.
        if (videoMode == 0) {
            endCard.showCloseButton();
        }
        // In videoMode 1 the play-end callback fires only if the video actually finished, using
        // the full duration.
        if (videoFinished && videoMode == 1) {
            int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
            onPlayEnd(duration);
        }

        // These enable the end card's close and mute controls and switch it to the full close
        // button over the Zk view.
        endCard.setCloseClickable(true);
        endCard.setMuteClickable(true);
        endCard.setMuteUi(muted);
        endCard.setMute(0);
        endCard.showFullCloseButton();

        if (endingView != null) {
            removeView(endingView);
        }
        // For ads with sound support, the mute icon follows soundEnabled, overriding the
        // setMuteUi(muted) call above.
        if (AdTypeUtils.supportsSound(adModel)) {
            endCard.setMuteUi(!soundEnabled);
        }
        // Resume comes first, then mute is reapplied, because onPause forces the view muted.
        ZkViewSDK.getInstance().resume(zkFullView);
        ZkViewSDK.getInstance().setVideoMute(zkFullView, muted);
        if (closeFlag == 1) {
            setDownloadButtonVisible(true);
        }
    }

    @Override
    public void onClose() {
        // Once the Zk view is showing, close ends the activity rather than returning to the base
        // end card. rewardListener.onAdClose fires after the exit-confirm check, so it does not
        // fire on a close that is held back.
        if (zkLoaded) {
            // In videoMode 1 without a reward yet, close shows the retain dialog and returns, so
            // no close callback or report fires.
            if (videoMode == 1 && !rewardSent) {
                endCard.showRetainDialog();
                return;
            }
            if (null != rewardListener) {
                rewardListener.onAdClose();
            }
            // The close report uses the player's current position, or 0 when there is no player.
            int pos = videoPlayer == null ? 0 : videoPlayer.getCurrentPosition();
            AdReportUtil.reportClose(adModel, soundEnabled, adModel.getSource(), 1, pos,
                    7);
            ActivityRegistry.getInstance().remove(activityKey);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {
            // Before the swap, the base close runs unless closeEnabled is false and skipFlag is 1.
            // In that case an earned reward opens the Zk view, otherwise the retain dialog shows.
            if (closeEnabled || skipFlag != 1) {
                super.onClose();
            } else {
                if (rewardSent) {
                    startZkView();
                } else {
                    endCard.showRetainDialog();
                }
            }
        }
    }

    @Override
    public void onEndCardShown() {
        // The Zk view replaces the base end card only when all three hold: closeEnabled is false,
        // skipFlag is 1 and videoMode is 0.
        if (closeEnabled || skipFlag != 1
                || videoMode != 0) {
            super.onEndCardShown();
        } else {
            startZkView();
        }
    }

    @Override
    public void onPause() {
        if (zkLoaded) {
            // Forcing mute here leaves the muted field untouched, so onResume and startZkView can
            // restore the user's choice.
            ZkViewSDK.getInstance().pause(zkFullView);
            ZkViewSDK.getInstance().setVideoMute(zkFullView, true);
        } else {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        // After isFinished is set, resume does nothing for either view.
        if (!isFinished) {
            if (zkLoaded) {
                ZkViewSDK.getInstance().resume(zkFullView);
                ZkViewSDK.getInstance().setVideoMute(zkFullView, muted);
            } else {
                super.onResume();
            }
        }
    }

    @Override
    public void onShow() {
        // Not ready and not swapped shows the end card; ready runs the base show; not ready but
        // already swapped does nothing.
        if (!isReady && !zkLoaded) {
            showEndCard();
        } else if (isReady) {
            super.onShow();
        }
    }

    @Override
    public void addContainer() {
        videoContainer = new RelativeLayout(hostContext);
        addView(videoContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        super.addContainer();
    }

    @Override
    public void toggleMute() {
        if (zkLoaded) {
            // Only the Zk view's sound changes here; the base toggle is skipped once the swap has
            // happened.
            muted = !muted;
            ZkViewSDK.getInstance().setVideoMute(zkFullView, muted);
        } else {
            super.toggleMute();
        }
    }

    @Override
    public void release2() {
        // zkFullView may be null when loading failed or no Activity host existed.
        ZkViewSDK.getInstance().release(zkFullView);
        super.release2();
    }

    private void removeOverlays() {
        if (cardView != null) {
            removeView(cardView);
        }
        if (nativeCardView != null) {
            removeView(nativeCardView);
        }
        if (dialogView != null) {
            removeView(dialogView);
        }
        // anchorView is removed from whatever parent holds it, which may not be this view.
        if (anchorView != null) {
            ViewParent parent = anchorView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(anchorView);
            }
        }
        if (overlayView != null) {
            overlayView.setVisibility(GONE);
        }
    }

    private DownloadButton downloadButton;

    /**
     * Builds the button once and reuses it; later calls only change visibility, and only when it
     * differs from the requested state.
     */
    private void setDownloadButtonVisible(boolean show) {
        if (show) {
            if (downloadButton == null && getContext() != null) {
                Context context = getContext();
                // The progress indicator is hidden only when the button is first built.
                if (adProgress != null) {
                    adProgress.hide();
                }
                downloadButton = new DownloadButton(getContext());
                downloadButton.bindAd(adModel, context);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Video type 2 gets an 86dp bottom margin and all other types 126dp; a missing
                // model or video also takes the 126dp branch.
                if (adModel != null && adModel.getVideo() != null && adModel.getVideo().getType().intValue() == 2) {
                    lp.bottomMargin = DensityUtils.dp2px(context, 86.0F);
                } else {
                    lp.bottomMargin = DensityUtils.dp2px(context, 126.0F);
                }
                downloadButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(downloadButton, lp);
                downloadButton.setDownloadListener(new DownloadListener2() {
                    @Override
                    public void onAdClick(View v, AdConvertInfo adConvertInfo) {
                        if (videoMode == 1) {
                            handleEndCardClick();
                        }
                        adConvertInfo.setFromButton(true).setSoundEnabled(soundEnabled).setSource(adModel.getSource())
                                .setPosition(adPosition).setInteractionType(1).setClickType(5)
                                .setOffsetX(0.0).setOffsetY(0.0).setAreaType(2).setTraceId(traceId);
                        adModel.markClicked();
                        clickArea = ReflectLongProbe.getClickArea(getContext(), adModel, adConvertInfo);

                        handleClick(adConvertInfo, false, decrypt_string.decrypt(new int[]{20297}));
                        if (null != rewardListener) {
                            rewardListener.onAdClick();
                        }
                    }
                });
            }
            if (downloadButton != null && downloadButton.getVisibility() != VISIBLE) {
                downloadButton.setVisibility(VISIBLE);
            }
        } else {
            if (downloadButton != null && downloadButton.getVisibility() != GONE) {
                downloadButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Only onLoadSuccess, onLoadFailed and doAdClick act; the other callbacks are empty.
     */
    private final ZkViewSDK.ActionCallBack zkActionCallback = new ZkViewSDK.ActionCallBack() {
        @Override
        public void preLoadInfo(Map playerInfo, Map privateData) {

        }

        @Override
        public void onLoadSuccess(Map playerInfo, String event, int resultCode, Map privateData) {
            // Logs a successful Zk load against the ad id with status 1 and code 0.
            AdReportUtil.reportLoad(adModel, decrypt_string.decrypt(new int[]{63495, 62}), adModel.getAdId(),
                    decrypt_string.decrypt(new int[]{59156, 38}), 1, 0);

        }

        @Override
        public void onLoadFailed(Map playerInfo, String event, Map privateData) {
            // On failure the close button is shown and made clickable so the user can still leave.
            // The media listener gets error 402140, while the load report carries code 402135.
            endCard.showCloseButton();
            endCard.setCloseClickable(true);
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(402140,
                        decrypt_string.decrypt(new int[]{31041, 71297, 76784, 127111, 123344, 71539, 73362, 75331,
                        75641})));
            }
            AdReportUtil.reportLoad(adModel, decrypt_string.decrypt(new int[]{28994, 123}), adModel.getAdId(),
                    decrypt_string.decrypt(new int[]{14195, 65}), 0,
                    402135);
        }

        @Override
        public void onVideoStart(Map playerInfo, String pos, int startType, int pageNumber, Map privateData) {

        }

        @Override
        public void onVideoProgress(Map playerInfo, String event, int scrollFlag, int pageNumber, int keyNumber, Map privateData) {

        }

        @Override
        public void onVideoPause(Map playerInfo, String event, int scrollFlag, int pageNumber, int keyNumber, Map privateData) {

        }

        @Override
        public void onVideoPlayEnd(Map playerInfo, String event, int flag, int pageSize, int keyNumber, Map privateData) {
           
        }

        @Override
        public void onSceneExpose(Map playerInfo, String event, String sceneData, int flag, Map privateData) {

        }

        @Override
        public void doAction(Map playerInfo, String event, ZkViewSDK.Event obj, String sceneData, int flag, Map privateData) {

        }

        @Override
        public void doAdClick(Map playerInfo, String event, ZkViewSDK.Event obj, int flag, String sceneData, int sceneFlag, Map privateData) {
            // Any exception while building or handling the click is printed and swallowed, so it
            // does not propagate into ZkViewSDK.
            try {
                if (videoMode == 1) {
                    handleEndCardClick();
                }
                AdConvertInfo adConvertInfo = new AdConvertInfo();
                adConvertInfo.setFromButton(false).setSoundEnabled(soundEnabled).setSource(adModel.getSource())
                        .setPosition(adPosition).setInteractionType(interactionType);
                adConvertInfo.setTraceId(traceId);
                adModel.markClicked();
                // This local clickArea is set on adConvertInfo below; the button path instead
                // stores it in the field.
                int clickArea = ReflectLongProbe.getClickArea(getContext(), adModel, adConvertInfo);

                // Click type 6 and area type 1 mark a click inside the Zk view. Only the
                // touch-down point comes from the event, and the up coordinates are fixed at -999.
                adConvertInfo.setClickType(6).setUpX(-999).setUpY(-999)
                        .setDownX(obj.downX).setDownY(obj.downY)
                        .setOffsetX(0.0).setOffsetY(0.0)
                        .setClickArea(clickArea).setAreaType(1).setClickSource(ClickMode.Source.VIEW);

                handleClick(adConvertInfo, false, decrypt_string.decrypt(new int[]{47291}));
                if (null != rewardListener) {
                    rewardListener.onAdClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void doOtherAction(Map playerInfo, String event, ZkViewSDK.Event obj, int flag, Map privateData) {

        }
    };
}
