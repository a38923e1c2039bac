/*
 * Builds a dynamic ad view, places it in a container view and reports whether loading worked to a
 * listener. onLoadResult calls loadAd, which gets a DynamicAdView from the factory and passes it
 * to renderAd. renderAd prepares the presenter and may start a progress timer that pushes play
 * time into the view. For video ads it also adds an overlay controller, an optional end card and a
 * loading view to the view's video frame, then binds all of them to the presenter. The timer path
 * registers activity lifecycle callbacks, so setActivity must come before renderAd for pause and
 * resume to be forwarded; destroy undoes the presenter, the timer and that registration.
 */
package com.qq.e.comm.plugin.media.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.callback.biz.LifecycleCallback;
import com.qq.e.comm.plugin.dynamic.AdReportParams;
import com.qq.e.comm.plugin.dynamic.DynamicViewFactory;
import com.qq.e.comm.plugin.dynamic.DynamicLayout;
import com.qq.e.comm.plugin.dynamic.DynamicAdView;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.gdtnativead.video.VideoControllerView;
import com.qq.e.comm.plugin.gdtnativead.video.endcard.EndCardView;
import com.qq.e.comm.plugin.gdtnativead.video.endcard.SimpleEndCard;
import com.qq.e.comm.plugin.media.player.PlayerView;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.util.timer.ProgressListener;
import com.qq.e.comm.plugin.util.timer.ProgressTimer;
import com.qq.e.comm.plugin.video.EventReporter;
import com.qq.e.comm.plugin.video.VideoRenderer;
import com.qq.e.comm.plugin.video.VideoAdPresenter;
import com.qq.e.comm.plugin.widget.LoadingView;

import org.json.JSONObject;

public class VideoAdController implements VideoRenderer {
    /**
     * Set only through setActivity; it selects which activity's pause and resume events are
     * forwarded, and when it is null registerLifecycle registers nothing.
     */
    private Activity activity;
    /**
     * Root view handed out by getView; renderAd clears and refills it, and updateLayoutParams
     * sizes it.
     */
    public final AdInfoCache container;
    public final Context context;

    public final VideoOption videoOption;
    public final ReportInfo adListener;
    public final VideoAd adItem;

    /**
     * Created in the constructor, prepared and bound in renderAd, passed to the listener on
     * success and released in destroy.
     */
    public DynamicVideoPresenter presenter;

    private final VideoRenderer.Listener loadCallback;

    /**
     * One instance is reused for every progress tick; each tick overwrites the play time before
     * converting it to JSON.
     */
    private final AdReportParams reportParams = new AdReportParams();
    private ProgressTimer progressTimer;
    private Application lifecycleApplication;
    /**
     * Non-null together with lifecycleApplication only while a callback is registered;
     * unregisterLifecycle clears both.
     */
    private ActivityStateCallback lifecycleCallback;
    /**
     * Passed to the view factory in loadAd; the constructor sets it to true.
     */
    public boolean enableVideo;

    /**
     * Only pause and resume do anything, and only for the activity stored in the outer class;
     * events from other activities are ignored.
     */
    class ActivityStateCallback implements Application.ActivityLifecycleCallbacks {
        ActivityStateCallback() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (VideoAdController.this.activity.equals(activity)) {
                // The LifecycleCallback service is looked up, or created, under this ad's callback
                // key, so listeners for that key receive ON_PAUSE.
                ServiceLocator.getOrCreate(VideoAdController.this.adItem.getCallbackKey(), LifecycleCallback.class)
                        .onLifecycleEvent().post(LifecycleCallback.Event.ON_PAUSE);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (VideoAdController.this.activity.equals(activity)) {
                ServiceLocator.getOrCreate(VideoAdController.this.adItem.getCallbackKey(), LifecycleCallback.class)
                        .onLifecycleEvent().post(LifecycleCallback.Event.ON_RESUME);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public VideoAdController(Context context, VideoAd adItem, VideoOption videoOption,
            VideoRenderer.Listener loadCallback, ReportInfo adListener) {
        // The container is built from the ad's render config before the other fields are assigned,
        // and checkState runs before the presenter is created.
        this.container = new AdInfoCache(context, adItem.getRenderConfig());
        this.adItem = adItem;
        this.context = context;
        this.videoOption = videoOption;
        this.adListener = adListener;
        this.loadCallback = loadCallback;
        adItem.checkState();
        this.enableVideo = true;
        this.presenter = new DynamicVideoPresenter(context, this.container, adItem, videoOption, adListener);
    }

    /**
     * Replaces progressTimer with a new timer whose ticks set the view's progress and send the
     * play time as JSON to the view; getMaxDuration returning Long.MAX_VALUE puts no cap on the
     * listener.
     */
    private void initProgressTimer(DynamicAdView dynamicOperateData) {
        this.progressTimer = new ProgressTimer(this.adItem);
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long position) {
                dynamicOperateData.setProgress(position);
                dynamicOperateData.updateData(VideoAdController.this.reportParams.setPlayTime(position).toJson());
            }

            @Override
            public long getMaxDuration() {
                return Long.MAX_VALUE;
            }

            @Override
            public void onStart(long position) {
            }
        };
        // The second argument to start is false only for video ads when DynamicLayout.forceTimer
        // is off; any other case passes true.
        if (!DynamicLayout.forceTimer && this.adItem.isVideoType()) {
            this.progressTimer.start(listener, false);
        } else {
            this.progressTimer.start(listener, true);
        }
        // Lifecycle callbacks are registered only on this path, so they exist only for views that
        // need a progress timer.
        registerLifecycle(this.activity);
    }

    /**
     * Adds a 46dp square loading view, centred and invisible at first. It is added after the
     * overlay and end card, so FrameLayout draws it above them.
     */
    private LoadingView addLoadingView(FrameLayout frameLayout) {
        int size = DensityUtil2.dp2px(this.context, 46);
        LoadingView loadingView = new LoadingView(this.context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(layoutParams);
        loadingView.setVisibility(View.INVISIBLE);
        frameLayout.addView(loadingView);
        return loadingView;
    }

    /**
     * Voice is enabled exactly when auto-play is not muted: getAutoPlayMuted true gives
     * voiceEnabled false. A null option also gives false.
     */
    private JSONObject buildPlayArgs() {
        AdReportParams params = new AdReportParams();
        VideoOption option = this.videoOption;
        params.setVoiceEnabled(option != null ? !option.getAutoPlayMuted() : false);
        return params.toJson();
    }

    private EndCardView createEndCard() {
        // An end card is built only for NATIVE_VIDEO items of video type that have a non-empty end
        // card URL; otherwise this returns null.
        if (this.adItem.getAdItem() != AdItem2.NATIVE_VIDEO || !this.adItem.isVideoType()
                || TextUtils.isEmpty(this.adItem.getEndcardUrl())) {
            return null;
        }
        return new SimpleEndCard(this.context, this.adItem);
    }

    private VideoControllerView createOverlay() {
        // The overlay reports through adListener and starts with its controls and progress bar
        // shown.
        VideoControllerView overlay =
                new VideoControllerView(this.context, 1,
                        this.adItem.getMediaInfo(), true, true);
        overlay.setReportInfo(this.adListener);
        overlay.setControlsVisible(true, false);
        overlay.setProgressVisible(true);
        return overlay;
    }

    private void registerLifecycle(Activity activity) {
        if (activity == null) {
            return;
        }
        // Any earlier registration is removed first, so repeated calls leave a single callback
        // registered.
        unregisterLifecycle();
        this.lifecycleApplication = activity.getApplication();
        this.lifecycleCallback = new ActivityStateCallback();
        this.lifecycleApplication.registerActivityLifecycleCallbacks(this.lifecycleCallback);
    }

    private void unregisterLifecycle() {
        if (this.lifecycleApplication != null && this.lifecycleCallback != null) {
            this.lifecycleApplication.unregisterActivityLifecycleCallbacks(this.lifecycleCallback);
        }
        // Both fields are cleared even when nothing was registered, so a second call finds nothing
        // to unregister.
        this.lifecycleApplication = null;
        this.lifecycleCallback = null;
    }

    @Override
    public View getView() {
        return this.container;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public VideoAdPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The presenter is prepared before the timer starts and before any views are attached; bind
     * runs only after the whole view tree is built.
     */
    public void renderAd(DynamicAdView adView, boolean autoStart) {
        this.presenter.prepare(adView);
        if (adView.needsProgressTimer()) {
            initProgressTimer(adView);
        }
        View contentView = adView.getContentView();
        // Clearing first keeps an earlier render's content from staying under the new one.
        this.container.removeAllViews();
        FrameLayout frameLayout = null;
        EndCardView endCard;
        VideoControllerView overlay = null;
        LoadingView loadingView = null;
        PlayerView playerView = null;
        if (this.adItem.isVideoType()) {
            adView.setCallback((DynamicLayout.Callback) null);
            endCard = createEndCard();
            overlay = createOverlay();
            frameLayout = adView.getVideoContainer();
            playerView = adView.getPlayerView();
            // If either the video frame or the player view is missing, nothing is attached, but
            // the unattached overlay and end card are still passed to bind.
            if (frameLayout != null && playerView != null) {
                frameLayout.addView(overlay);
                playerView.attachController(overlay);
                if (endCard != null) {
                    // -1, -1 is MATCH_PARENT in both directions, so the end card covers the whole
                    // video frame.
                    frameLayout.addView(endCard.getView(), -1, -1);
                }
                loadingView = addLoadingView(frameLayout);
            }
        } else {
            endCard = null;
        }
        this.container.addView(contentView, -1, -1);
        this.presenter.bind(adView, playerView, overlay, frameLayout, endCard, loadingView, autoStart);
        // Play arguments are sent after bind, so the view gets the voice setting once the
        // presenter is attached.
        adView.updateData(buildPlayArgs());
        updateLayoutParams();
    }

    @Override
    public void onLoadResult(boolean autoStart) {
        // The size is reported as 0 before loading starts.
        EventReporter.reportSize(this.adListener, 0);
        // Success is reported here; on failure loadAd has already reported the error, so this
        // branch does nothing more.
        if (loadAd(autoStart)) {
            handleSuccess();
        }
    }

    @Override
    public void destroy() {
        // Each resource is null-checked, so destroy works whether or not a timer was ever started.
        DynamicVideoPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.release();
        }
        ProgressTimer timer = this.progressTimer;
        if (timer != null) {
            timer.stop();
        }
        unregisterLifecycle();
    }

    /**
     * Converts the ad's dp size into pixels. With a 360dp-wide screen, a width of 300dp becomes
     * dp2px(300), while 360dp or 400dp falls back to -1 (match_parent).
     */
    public void updateLayoutParams() {
        int height;
        int widthDp = this.adItem.getWidth();
        int heightDp = this.adItem.getHeight();
        // Width falls back to match_parent when unset or not narrower than the screen
        int width = -1;
        if (widthDp > 0 && widthDp < DensityUtil2.px2dp(this.context, DensityUtil2.getScreenWidth(this.context))) {
            width = DensityUtil2.dp2px(this.context, widthDp);
        }
        if (heightDp > 0) {
            height = DensityUtil2.dp2px(this.context, heightDp);
        } else {
            // With no positive height, the container wraps its content.
            height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // Centres the container within its parent, matching the loading view.
        layoutParams.gravity = Gravity.CENTER;
        this.container.setLayoutParams(layoutParams);
    }

    /**
     * Returns false and reports an error when the factory gives no view; otherwise it renders the
     * view and returns true. The same log tag is used for both outcomes.
     */
    public boolean loadAd(boolean autoStart) {
        DynamicAdView adView = DynamicViewFactory.getInstance().create(this.context, this.adItem, this.enableVideo);
        String tag = decrypt_string.decrypt(new int[]{48938, 100, 75, 94, 67, 92, 79, 126, 79, 71, 90, 70, 75, 94, 79,
                107, 89, 89, 79, 71, 72, 70, 79, 88});
        if (adView == null) {
            handleError();
            Logger2.log(tag, decrypt_string.decrypt(new int[]{44633, 23, 56, 45, 48, 47, 60, 121, 29, 10, 21, 121, 119014,
                    122963, 130451, 130821, 127180, 129310, 114795, 117130, 128872, 74620}));
            return false;
        }
        renderAd(adView, autoStart);
        Logger2.log(tag, decrypt_string.decrypt(new int[]{4005, 235, 196, 209, 204, 211, 192, 133, 225, 246, 233, 133, 90519,
                92278, 93621, 89402}));
        return true;
    }

    public void reportError() {
        // This path always reports the fixed error code 103.
        this.loadCallback.onError(103);
    }

    public void reportSuccess() {
        // The listener receives the presenter that was bound during renderAd.
        this.loadCallback.onLoaded(this.presenter);
    }

    public void handleError() {
        reportError();
    }

    public void handleSuccess() {
        reportSuccess();
    }
}
