/*
 * Drives a video splash ad through a DynamicVideoPresenter. The constructor decides whether
 * playback starts automatically. onDownloaded or onPrepared attaches the video view into an
 * AdContainer, onProgress refreshes the countdown text and playback progress, and startPlay
 * installs the click handler and reveals the container. player is created in onPrepared and
 * released in stop. totalDuration and showCountdown are set in attachVideoView and read by
 * updateProgress. overlayBuilder is reused on every progress tick. A config value read once at
 * class load picks between flooring and rounding the countdown seconds.
 */
package com.qq.e.comm.plugin.splash.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dynamic.AdReportParams;
import com.qq.e.comm.plugin.dynamic.DynamicActionHandler;
import com.qq.e.comm.plugin.dynamic.DynamicCommon;
import com.qq.e.comm.plugin.dynamic.DynamicVideoBase;
import com.qq.e.comm.plugin.dynamic.DynamicVideoFactory;
import com.qq.e.comm.plugin.dynamic.DynamicVideoPresenter;
import com.qq.e.comm.plugin.splash.SplashAd;
import com.qq.e.comm.plugin.splash.event.ClickEvent;
import com.qq.e.comm.plugin.ui.ActionTextView;
import com.qq.ads.comm.plugin.util.BitmapLoader;
import com.qq.e.comm.plugin.video.player.CipherState;
import com.qq.e.comm.plugin.video.player.PlaybackEvent;
import com.qq.e.comm.plugin.video.player.VideoPlayer;
import com.qq.e.comm.plugin.video.player.VideoSource;
import com.qq.e.dl.gesture.ActionEvent;

import java.io.File;
import java.util.Locale;

public class SplashPresenter implements PresenterView, ActionTextView.Callback2 {
    private final DynamicVideoPresenter videoView;
    private final SplashAd splashInfo;
    private final Listener adListener;
    private final AdContainer adContainer;
    /**
     * Reused on every onProgress tick, while the two attach paths each build a fresh overlay.
     */
    private final AdReportParams overlayBuilder = new AdReportParams();
    /**
     * Read once when the class loads and defaults to 1 (enabled) when the config has no value for
     * the key, so a later config change has no effect on existing code paths.
     */
    private final static boolean countdownEnabled =
            ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{30591, 12, 12, 28, 27, 11, 16, 26}), 1) == 1;
    private VideoPlayer player;
    private long totalDuration;
    /**
     * When true, updateProgress floors the seconds instead of rounding them.
     */
    private boolean showCountdown;
    /**
     * Ensures showSkipButton runs at most once per presenter.
     */
    private boolean skipShown;

    public SplashPresenter(SplashAd splashInfo, Listener listener, boolean isLanding) {
        this.splashInfo = splashInfo;
        this.adListener = listener;
        this.adContainer = new AdContainer(splashInfo);

        AdInfo3 adInfo = splashInfo.getAd();
        boolean constrait = ServiceLocator.getInstance().getSettings().isAutoPlay();
        AdExtras adSpec = adInfo != null ? adInfo.getExtras() : null;
        // Auto play requires the ad spec's auto-play flag to equal the global switch, and never
        // applies on a landing page.
        boolean skipChecked = adSpec != null && constrait == adSpec.isAutoPlay();
        // Example: with the global switch off and the ad's flag also off, skipChecked is true, so
        // the video auto plays unless this is a landing page.
        boolean autoPlay = !isLanding && skipChecked;
        videoView = DynamicVideoFactory.getInstance().createVideoPresenter(splashInfo.context, adInfo, autoPlay, isLanding);
    }

    private void updateProgress(AdReportParams overlay, long remaining) {
        // Subtracting 1 ms and clamping at 0 moves exact second boundaries just below. 5000
        // becomes 4.999, which shows 4 when floored and 5 when rounded; 0 stays 0.
        remaining = Math.max(remaining - 1, 0);
        float progress = remaining / 1000f;
        int number = Math.round(showCountdown ? (float) Math.floor(progress) : progress);
        overlay.setCountdownText(String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{42461, 248, 185}), number));
        // Progress is the elapsed time, total minus remaining. Right after attach it is 1, because
        // of the 1 ms subtraction.
        videoView.setProgress(totalDuration - remaining);
        videoView.setReportParams(overlay.toJson());
    }

    @Override
    public ViewGroup getContainer() {
        // adContainer always exists, but it is exposed only when a video presenter was created.
        return videoView == null ? null : adContainer;
    }

    @Override
    public void onProgress(long currentPosition) {
        DynamicVideoPresenter local = videoView;
        if (local != null) {
            if (local.isSkipEnabled()) {
                int time = local.getSkipOffset();
                if (time > 0) {
                    // Example with a 3000 ms skip offset: the button appears on the first tick at
                    // or below 3000. A position of 7000 is reduced to 4000 before updateProgress,
                    // which treats the value as remaining time.
                    if (!skipShown && currentPosition <= time) {
                        skipShown = true;
                        local.showSkipButton();
                    }
                    if (currentPosition > time) {
                        currentPosition -= time;
                    }
                }
            }

            updateProgress(overlayBuilder, currentPosition);
        }
    }

    @Override
    public void onDownloaded(File file) {
        DynamicVideoBase dynamicVideoPresenter = videoView;
        if (dynamicVideoPresenter == null) {
            return;
        }

        View videoView = dynamicVideoPresenter.getVideoView();
        final AdItem adItem = splashInfo.getAd();
        AdReportParams overlay = new AdReportParams();
        // This path fills the overlay with ad fields, while onPrepared fills it with the video
        // source and its key instead.
        overlay.putAdFields(adItem.getAdInfo());

        attachVideoView(overlay, videoView, adItem);
    }

    @Override
    public void onPrepared(String sourceKey, VideoSource source) {
        DynamicVideoBase dynamicVideoPresenter = videoView;
        if (dynamicVideoPresenter == null) {
            return;
        }

        // The action listener is cleared before a player is created; startPlay later installs a
        // new action handler.
        dynamicVideoPresenter.setActionListener(null);
        player = dynamicVideoPresenter.createPlayer();
        if (player == null) {
            // If no player can be created, the video view is never attached and the container
            // stays empty.
            return;
        }

        adContainer.player = player;
        AdItem adItem = splashInfo.getAd();
        if (!DynamicCommon.skipReport) {
            // Playback reporting is attached unless the shared skipReport flag is set.
            player.addEvent(new PlaybackEvent(adItem, false));
        }

        DynamicCommon.DynamicState playState = dynamicVideoPresenter.getState();
        // The display mode is chosen only while the state is known and not ended. Landscape ads
        // get COVER; otherwise FIT is used only when the video runs longer than the skip time, and
        // the mode is left unchanged otherwise.
        if (playState != null && !playState.isEnded()) {
            if (adItem.isLandscape()) {
                player.setMode(CipherState.COVER);
            } else if (adItem.getVideoDuration() > adItem.getSkipTime()) {
                player.setMode(CipherState.FIT);
            }
        }

        AdReportParams overlay = new AdReportParams().putSource(source).putSourceName(sourceKey);
        // The container stays invisible until startPlay sets alpha back to 1, which happens only
        // when a player exists.
        adContainer.setAlpha(0f);
        View videoView = dynamicVideoPresenter.getVideoView();
        attachVideoView(overlay, videoView, adItem);
    }

    private void attachVideoView(AdReportParams overlay, View videoView, AdItem adItem) {
        totalDuration = splashInfo.getDisplayDuration();
        // Flooring applies only to display durations over 5000 ms with the flag on; exactly 5000
        // keeps rounding.
        showCountdown = totalDuration > 5000 && countdownEnabled;

        if (splashInfo.logoEnabled) {
            // Cover image: the resource logo first, otherwise the logo bytes.
            final Bitmap map =
                    BitmapLoader.loadResourceBitmap(splashInfo.context, splashInfo.logoResId);
            if (map != null) {
                overlay.setCoverImage(map);
            } else {
                Bitmap sb = BitmapLoader.decodeByteArray(splashInfo.logoBytes);
                if (sb != null) {
                    overlay.setCoverImage(sb);
                }
            }
        }

        // Pushes the starting countdown before the view is added, so the first frame shows the
        // full duration rather than waiting for a progress tick.
        updateProgress(overlay, totalDuration);
        adContainer.addView(videoView, PresenterView.containerParams);
    }

    @Override
    public void stop(boolean authenticCheck) {
        if (videoView != null) {
            videoView.pause();
        }
        if (player != null) {
            if (!authenticCheck) {
                player.pause();
                player.setSource(null);
                player.free();
            }

            player = null;
        }
        adContainer.reset();
    }

    @Override
    public VideoPlayer getPlayer() {
        return player;
    }

    @Override
    public void dismiss() {
        adListener.dismiss();
    }

    @Override
    public void startPlay() {
        // Does nothing without an ad item or a video presenter.
        AdItem item = splashInfo.getAd();
        if (item != null && videoView != null) {
            if (player != null) {
                adContainer.setAlpha(1f);
            }
            videoView.setActionHandler(new DynamicActionHandler(videoView, item, this) {

                @Override
                public void reportIfNeeded(ClickRequest request, ActionEvent outParams) {
                    // Base reporting runs first, then the listener gets the click wrapped in a
                    // ClickEvent.
                    super.reportIfNeeded(request, outParams);
                    ClickEvent event = new ClickEvent(request);
                    adListener.onSplashClick(event);
                }

                @Override
                public void onHidden(ActionEvent outParams) {
                    adListener.onPlayerEvent(0, 2, 0);
                }
            });
        }
    }

    @Override
    public void onAction() {
        adListener.onAction();
    }
}
