/*
 * Builds and shows a splash ad drawn by an express view, picking a video or a static variant, and
 * reports each render outcome to a load callback through splashLoader. The constructor posts its
 * setup to the UI thread, binding the request data and creating an InteractManager whose callbacks
 * pass clicks on to the express view. startRender creates the express view, installs a backup
 * renderer and an interaction listener, then sets the mode and renders. When the render succeeds,
 * the success callback and setContainer share isSkipShowing and isShowFailed, so the splash
 * container is attached to the host whichever of the two runs first. release destroys the view,
 * drops its listeners, reports the show and resets state.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.express;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo;
import com.bytedance.sdk.component.adexpress.render.BackupListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.StyleInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashAdRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ClickCreativeListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ClickListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressReporter;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.SplashExpressBackupView;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractManager;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also acts as the listener for video playback, video interaction, splash events and multi-process
 * state. Most of those callbacks have empty bodies; only onAdClicked, onAdShowing and
 * onVideoSizeChanged change state.
 */
public class SplashExpressAdView extends SplashAdView implements VideoController.VideoAdListener, VideoController.VideoAdInteractionListener, SplashAdView.SplashAdListener, MultiProcessData.StateProvider {
    // Set once the express view has rendered successfully
    private final AtomicBoolean isRendered = new AtomicBoolean(false);
    /**
     * Created by setupExpressView and set back to null by release, so callers check it for null
     * before use.
     */
    private NativeExpressView expressView;
    private AdSlot adModel;
    private String slotId;
    /**
     * Passed to expressView.setMode just before render. It is set by the constructor and by
     * setCountDownTime.
     */
    private int mode;
    private InteractManager interactController;
    /**
     * Held weakly so this view does not keep the host container alive. setContainer stores it, and
     * it is used again when a later render succeeds.
     */
    private WeakReference<ViewGroup> containerRef;

    /**
     * All field assignment happens inside the posted runnable, so the fields stay unset until it
     * has run. Any Throwable during setup is logged by message only and not rethrown.
     */
    public SplashExpressAdView(final Context context, final AdSlot adSlot, final String adSlotId, final int initialMode, final SplashRequest splashRequest, final SplashLoadCallback<SplashAdRequest, SplashInfo> loadCallback) {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    viewContext = context;
                    adModel = adSlot;
                    slotId = adSlotId;
                    mode = initialMode;
                    applyTouchHandler(SplashExpressAdView.this);
                    bindSplashData(splashRequest, loadCallback);
                    interactController = new InteractManager(adData, new InteractCallback() {
                        @Override
                        public void onAddGuideView(ViewGroup viewGroup) {
                            // The guide text is added only when the StyleInfo rule for this ad is
                            // enabled.
                            if (!StyleInfo.getRule(adData).isEnabled()) {
                                return;
                            }
                            final TextView textView = new TextView(viewContext);
                            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
                            // The other spacing values are derived from this 80dp value. For
                            // example, at density 2 the margin is 160px, each side margin is 160/3
                            // = 53px by integer division, and after margin /= 6 the vertical
                            // padding is 26px on top and bottom.
                            int margin = DisplayUtils.dipToPxRounded(AdSdkContext.getContext(), 80f);
                            textView.setText(decrypt_string.decrypt(new int[] {61834, 97401, 98022, 94329, 96876, 102735, 92671, 103324, 101030, 114563, 103475, 110366, 99490}));
                            layoutParams.bottomMargin = margin;
                            layoutParams.leftMargin = margin / 3;
                            layoutParams.rightMargin = margin / 3;
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            textView.setTextColor(Color.WHITE);
                            margin /= 6;
                            textView.setPadding(0, margin, 0, margin);
                            textView.setGravity(Gravity.CENTER);
                            textView.setLayoutParams(layoutParams);
                            textView.setClickable(true);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public void onClick(View view) {
                                    if (expressView != null) {
                                        // A tap on the guide text is passed to the express view as
                                        // click type 2 with an empty ClickInfo. If the view has
                                        // not been built yet or has been released, the tap does
                                        // nothing.
                                        expressView.handleClick(view, 2, new ClickInfo.Builder().build());
                                    }
                                }
                            });
                            textView.bringToFront();
                            viewGroup.addView(textView);
                        }

                        @Override
                        public void onInteract(View view, int i, InteractionInfo info) {
                            if (expressView != null) {
                                expressView.handleClick(view, i, info);
                            }
                        }

                        @Override
                        public void onAdClick(View view) {
                            // Only the mediation listener is told about this click; the express
                            // view is not involved.
                            if (mediationListener != null) {
                                mediationListener.sendClick(SplashExpressAdView.this);
                            }
                        }

                        @Override
                        public VideoController getVideoController() {
                            return null;
                        }
                    });
                } catch (Throwable e) {
                    LogUtils.log(decrypt_string.decrypt(new int[]{55770, 169, 170, 182, 168, 191, 180, 190, 191, 168}), e.getMessage());
                }
            }
        });
    }

    private Context viewContext;

    /**
     * Orientation mode 2 makes the first constructor argument true. The controller is cached only
     * when it is a NativeVideoController; otherwise videoController keeps its previous value.
     */
    private void createVideoExpressView() {
        if (adData.getOrientationMode() == 2) {
            expressView = new NativeExpressVideoView(true, viewContext, adData, adModel, slotId);
        } else {
            expressView = new NativeExpressVideoView(false, viewContext, adData, adModel, slotId);
        }
        if (expressView.getVideoController() instanceof NativeVideoController) {
            videoController = (NativeVideoController) expressView.getVideoController();
        }
        expressView.setVideoAdListener(this);
        expressView.setVideoAdInteractionListener(this);
    }

    private void createExpressView() {
        if (adData.getOrientationMode() == 2) {
            expressView = new NativeExpressView(true, viewContext, adData, adModel, slotId, true);
        } else {
            expressView = new NativeExpressView(false, viewContext, adData, adModel, slotId, true);
        }
    }

    /**
     * Does nothing until setupExpressView has built the view. The mode has to be applied before
     * render, because render uses it.
     */
    public void canShowSplash() {
        if (expressView == null) {
            return;
        }
        expressView.setMode(mode);
        expressView.render();
    }

    @Override
    public View getTopView() {
        return splashContainer;
    }

    /**
     * Prefers the cached videoController and falls back to the express view's controller. When
     * neither exists, the state is returned with its default values.
     */
    @Override
    public MultiProcessData getState() {
        MultiProcessData state = new MultiProcessData();
        VideoController controller = videoController;
        if (controller == null && expressView != null) {
            controller = expressView.getVideoController();
        }
        if (controller != null) {
            state.offset = controller.getPlayedOffset();
            state.enabled = controller.isPlaybackEnabled();
            state.sent = controller.isEventSent();
        }
        return state;
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public void onSkipClicked() {

    }

    /**
     * Runs only when both adData and eventParams are present. With max retry count 2, the value 3
     * is written only after a successful render. Otherwise the value depends on the voice view and
     * the video URL: 0 when there is no voice view, 2 when there is a voice view but the URL is
     * empty, and 1 when the URL is set. For example, showVoiceView true and an empty URL store 2.
     * In every case setAdData then rebuilds the click listeners.
     */
    @Override
    public void onAdClicked() {
        if (adData != null && eventParams != null) {
            if (adData.getMaxRetryCount() == 2) {
                if (isRendered.get()) {
                    if (expressView != null) {
                        expressView.updateReportState();
                        // The report flag is added only for ad types that AdCheckHelper accepts.
                        if (AdCheckHelper.isValidType(adData)) {
                            eventParams.put(decrypt_string.decrypt(new int[]{32991, 176, 175, 186, 177, 143, 179, 190, 166, 190, 189, 179, 186, 147, 190, 177, 187, 182, 177, 184, 143, 190, 184, 186}), expressView.getReportFlag());
                        }
                        // Fills eventParams from the ad and the express view after the report
                        // state has been updated, so the current flag is included.
                        NativeExpressReporter.fillEventParams(eventParams, adData, expressView);
                    }
                    eventParams.put(decrypt_string.decrypt(new int[]{30996, 103, 100, 120, 117, 103, 124, 75, 103, 124, 123, 99, 75, 96, 109, 100, 113}), 3);
                }
            } else if (!showVoiceView) {
                eventParams.put(decrypt_string.decrypt(new int[]{30996, 103, 100, 120, 117, 103, 124, 75, 103, 124, 123, 99, 75, 96, 109, 100, 113}), 0);
            } else if (TextUtils.isEmpty(AdEndCardUtils.getVideoUrl(adData))) {
                eventParams.put(decrypt_string.decrypt(new int[]{30996, 103, 100, 120, 117, 103, 124, 75, 103, 124, 123, 99, 75, 96, 109, 100, 113}), 2);
            } else {
                eventParams.put(decrypt_string.decrypt(new int[]{30996, 103, 100, 120, 117, 103, 124, 75, 103, 124, 123, 99, 75, 96, 109, 100, 113}), 1);
            }
            setAdData(adData);
        }
    }

    @Override
    public void release() {
        // The superclass is released first, then the express view is destroyed and the listeners
        // are cleared. The show report and the state reset come last, after the playable layout
        // and the interaction manager are released.
        super.release();

        if (expressView != null) {
            expressView.destroy();
        }

        expressView = null;
        splashListener = null;
        slideUpTouchListener = null;
        if (extraParams != null) {
            extraParams.clear();
        }

        if (splashContainer != null && splashContainer.getEasyPlayableLayout() != null) {
            splashContainer.getEasyPlayableLayout().removeAllViews();
        }

        if (interactController != null) {
            interactController.release();
        }
        reportAdShow();
        resetState();
    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public void onAdShowing() {
        // Blocks any further show attempt. Closing with code 4 and reporting the show happen only
        // when a mediation listener exists, but resetState always runs.
        canShowAd = false;
        AdLogger.reportEvent(showTimestamp, adData);
        if (mediationListener != null) {
            isCountdownFinished = true;
            mediationListener.sendClose(this, 4);
            reportAdShow();
        }
        resetState();
    }

    @Override
    public void onCountdownStopped() {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoProgress(long current, long duration) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // A change in video size marks the ad as no longer showable.
        canShowAd = false;
    }

    /**
     * Fixes the source type at 3 before building the view, then renders right away through
     * canShowSplash.
     */
    public void startRender(SplashRequest splashRequest, SplashLoadCallback<SplashAdRequest, SplashInfo> splashAdLoadCallback) {
        adSourceType = 3;
        setupExpressView(splashAdLoadCallback);
        canShowSplash();
    }

    /**
     * Only stores the mode, so it affects only renders started after this call.
     */
    public void setCountDownTime(int mode) {
        this.mode = mode;
    }

    private void setupExpressView(final SplashLoadCallback<SplashAdRequest, SplashInfo> splashAdLoadCallback) {
        // Both guards return quietly without calling onError, which leaves the callback without
        // any result.
        if (splashAdLoadCallback == null) return;
        if (adData == null) return;

        // The voice-view case uses the video variant and starts in the paused state; the static
        // variant starts unpaused.
        if (showVoiceView) {
            this.isPaused = true;
            createVideoExpressView();
        } else {
            this.isPaused = false;
            createExpressView();
        }

        // The loader gets this view before any outcome is known, so both the error paths and the
        // success path report through the same loader.
        splashLoader.setAdView(this);
        if (expressView == null) {
            splashLoader.setStatus(3);
            splashLoader.setMessage(decrypt_string.decrypt(new int[]{42116, 234, 235, 164, 246, 225, 234, 224, 225, 246, 164, 225, 252, 244, 246, 225, 247, 247}));
            splashAdLoadCallback.onError(splashLoader);
            return;
        }

        // Provides a fallback renderer. It binds a SplashExpressBackupView to the failed view,
        // cast to NativeExpressView. A failed cast or any other Exception returns false, which
        // signals that the backup did not render; true means it took over.
        expressView.setBackupListener(new BackupListener() {
            @Override
            public boolean renderBackup(ViewGroup viewGroup, int i) {
                try {
                    SplashExpressBackupView splashExpressBackupView = new SplashExpressBackupView(viewContext);
                    splashExpressBackupView.bindData(clickInfo, adData, (NativeExpressView) viewGroup);
                    if (splashExpressBackupView.getVideoController() instanceof NativeVideoController) {
                        // The backup view's controller replaces the cached one, so getState then
                        // reads the backup's playback.
                        videoController = (NativeVideoController) splashExpressBackupView.getVideoController();
                    }
                    splashExpressBackupView.setVideoAdListener(SplashExpressAdView.this);
                    onBackupRendered();
                    if (splashContainer != null) {
                        splashContainer.refreshLayout();
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });

        adSourceType = 3;
        expressView.setExpressInteractionListener(new ExpressInteractionListener() {
            @Override // ExpressInteractionListener
            public void onRenderFail(View view, String str, int i) {
                String decrypted_string = decrypt_string.decrypt(new int[]{27245, 2, 3, 63, 8, 3, 9, 8, 31, 43, 12, 4, 1, 87});

                LogUtils.log(decrypt_string.decrypt(new int[]{162, 209, 210, 206, 195, 209, 202}), decrypted_string + str);
                splashLoader.setStatus(3);
                splashLoader.setMessage(decrypt_string.decrypt(new int[]{27339, 185, 174, 165, 175, 174, 185, 235, 184, 187, 167, 170, 184, 163, 235, 174, 179, 187, 185, 174, 184, 184, 235, 173, 170, 162, 167}));
                splashAdLoadCallback.onError(splashLoader);
            }

            @Override // ExpressInteractionListener
            public void onClicked(View view, int i) {
                // Logs the event, notifies the mediation listener, then runs the shared express
                // click handling.
                AdLogger.reportEvent(showTimestamp, adData);
                if (mediationListener != null) {
                    mediationListener.sendClick(SplashExpressAdView.this);
                }
                onExpressClick();
            }

            @Override // ExpressInteractionListener
            public void onRenderSuccess(View view, float width, float height) {
                // A render only counts when it produced a positive size
                if (view == null || !(width > 0) || !(height > 0)) {
                    // The negated comparisons also reject NaN sizes. A size failure uses the same
                    // status 3 as the other error paths.
                    splashLoader.setStatus(3);
                    splashLoader.setMessage(decrypt_string.decrypt(new int[]{49977, 75, 92, 87, 93, 92, 75, 25, 74, 73, 85, 88, 74, 81, 25, 79, 80, 92, 78, 25, 92, 75, 75, 86, 75}));
                    splashAdLoadCallback.onError(splashLoader);
                    return;
                }
                // Records the cache mode as it is at render time.
                SplashAdRequest request = new SplashAdRequest(isCacheMode.get(), SplashExpressAdView.this);
                // Hides the compliance bar when the express view has it disabled, and passes the
                // same setting on through the request.
                if (expressView != null && !expressView.isComplianceBarEnabled()) {
                    splashContainer.setComplianceBarVisibility(View.GONE);
                }
                request.setComplianceBarEnabled(expressView.isComplianceBarEnabled());
                // Must be set before the pending attach check below, because setContainer reads
                // this flag to decide whether to attach at once.
                isSkipShowing.set(true);
                splashContainer.setExpressView(expressView);
                isRendered.set(true);
                // If setContainer ran earlier it only set isShowFailed, so the attach happens here
                // and the flag is cleared.
                if (isShowFailed.get()) {
                    attachSplashView(containerRef);
                    isShowFailed.set(false);
                }
                // Success is reported before the playable layer is shown inside the splash
                // container.
                splashAdLoadCallback.onSuccess(request);
                interactController.showPlayable(splashContainer.getEasyPlayableLayout(), expressView.getVideoContainer());
            }
        });
    }

    @Override
    public void setContainer(ViewGroup container) {
        // A null container is logged and ignored, and any earlier stored reference is kept.
        if (container == null) {
            LogUtils.log(decrypt_string.decrypt(new int[]{53100, 31, 28, 0, 13, 31, 4}), decrypt_string.decrypt(new int[]{17716, 72033, 80910, 72244, 72059, 78768, 73357, 70492, 68409, 116169, 68366, 81742}));
            return;
        }
        containerRef = new WeakReference<>(container);
        // Attach right away when already rendered, otherwise after the render succeeds
        if (isSkipShowing.get() && splashContainer != null) {
            attachSplashView(containerRef);
        } else {
            isShowFailed.set(true);
        }
    }

    /**
     * Returns quietly when the reference is missing or its target has been collected. The
     * container is removed from its current parent first, because an Android view can have only
     * one parent and addView would otherwise throw IllegalStateException.
     */
    private void attachSplashView(WeakReference<ViewGroup> containerRef) {
        if (containerRef == null) {
            return;
        }
        ViewGroup containerView = containerRef.get();
        if (containerView == null) {
            return;
        }
        if (splashContainer.getParent() != null) {
            ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
        }
        containerView.addView(splashContainer);
    }

    /**
     * Builds the click listener and the creative click listener with the same context, ad, slot
     * and ad id. Both share splashVideoControl and extraParams, and only the creative listener
     * gets this view as its ad listener. Because onAdClicked calls this method, each click
     * replaces both listeners.
     */
    private void setAdData(AdInfo2 adInfo2) {
        if (expressView == null || adInfo2 == null) return;
        ClickListener clickListener = new ClickListener(viewContext, adInfo2, slotId, AdIdUtils.getAdId(slotId));
        clickListener.setExpressView(expressView);
        clickListener.getComponent(TimeTracker.class).setVideoControl(splashVideoControl);
        clickListener.getComponent(MapEventTracker.class).setExtraParams(extraParams);
        expressView.setClickListener(clickListener);
        ClickCreativeListener clickCreativeListener = new ClickCreativeListener(viewContext, adInfo2, slotId, AdIdUtils.getAdId(slotId));
        clickCreativeListener.getComponent(TimeTracker.class).setAdListener(this);
        clickCreativeListener.setExpressView(expressView);
        clickCreativeListener.getComponent(TimeTracker.class).setVideoControl(splashVideoControl);
        clickCreativeListener.getComponent(MapEventTracker.class).setExtraParams(extraParams);
        expressView.setClickCreativeListener(clickCreativeListener);
        if (splashVideoControl != null) {
            splashVideoControl.bindAdView(this);
        }
    }
}
