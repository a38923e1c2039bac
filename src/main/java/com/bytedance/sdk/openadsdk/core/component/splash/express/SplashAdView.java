/*
 * Drives a splash ad from load to close. loadAd checks its inputs, reports load errors, and builds
 * a placeholder TsView. That view holds an invisible EmptyView whose onShow callback logs the
 * show, binds the material, starts the countdown and notifies a mediation sender. The ad can close
 * through countdown end, the skip button, or a tracked click. Each close path reports the show
 * once, can pick a follow-up card via showSplashContent, and drops the foreground listener.
 * attachSplashView swaps the card's view in for the placeholder. A main-thread handler then counts
 * seconds for the card and releases resources when time runs out. Show and close share a two-flag
 * handshake, so the mediation sender is dropped only after both have happened.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.express;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.utils.Dispatcher2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge;
import com.bytedance.sdk.openadsdk.bridge.api.wrapper.RenderBridge;
import com.bytedance.sdk.openadsdk.api.splash.slot.SlotBridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashAdSender;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkRuntime;
import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;
import com.bytedance.sdk.openadsdk.core.render.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.TrackSender;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashCacheState;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashCountdownTimer;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashInteractionManager;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashRenderer;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownView;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashAdRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfoBase;
import com.bytedance.sdk.openadsdk.core.component.splash.load.data.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashMaterial;
import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bytedance.sdk.openadsdk.core.download.DownloadHandlerFactory;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler;
import com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener;
import com.bytedance.sdk.openadsdk.core.download.impl.DefaultDownloadHandler;
import com.bytedance.sdk.component.cache.api.LoadListener;
import com.bytedance.sdk.openadsdk.core.download.impl.state.PendingDownloadState;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.image.loader.ImageResult;
import com.bytedance.sdk.openadsdk.core.install.progress.ProgressRecorder;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfig;
import com.bytedance.sdk.openadsdk.core.model.AdImage;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.SettingsManager;
import com.bytedance.sdk.openadsdk.core.video.playerbase.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.api.proto.model.info.MediationNativeAd;
import com.bytedance.sdk.component.task.TaskRunner;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.value.set.ValueSetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders splash advertisement content including images, videos, and interactive elements.
 * Manages the display lifecycle of splash ads with countdown timers and user interaction handling.
 */
public class SplashAdView extends ViewBridge implements Dispatcher2.Listener, TsView.SplashViewListener {

    /**
     * Message codes for the main-thread handler: the first advances the card's one-second count,
     * the second ends the card and releases resources.
     */
    private static final int MSG_UPDATE_COUNTDOWN = 1;
    private static final int MSG_FINISH_SPLASH = 2;
    /**
     * Delay between count messages in milliseconds; with maxCountdownSeconds at its default of 5,
     * the card ends about five seconds after counting starts unless the renderer supplies another
     * limit.
     */
    private static final int COUNTDOWN_INTERVAL_MS = 1000;
    private static final long DEFAULT_MAX_COUNTDOWN_SECONDS = 5L;

    /**
     * Shared by every instance because the field is static; recordShowAndReport writes the current
     * request id here, and reportAdShow reads a slot-keyed entry back to decide whether to report.
     */
    private static KeyValueStore logger = CacheFactory.getStore(decrypt_string.decrypt(new int[]{64173, 217, 217, 242, 192, 204, 217, 200, 223, 196, 204, 193, 224, 200, 217, 204}));

    /**
     * Extras handed to the click listener's map tracker; initEmptyView puts adSourceType here
     * once, so a later change to adSourceType does not reach that tracker.
     */
    public final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Copied from the material by setMaterial; when false, setupVoiceView leaves the voice control
     * untouched.
     */
    public boolean showVoiceView;
    private Activity activity;
    /**
     * Set by attachSplashView before it checks the renderer's view, so attachment is attempted at
     * most once; releaseResources does its full teardown only after this is true.
     */
    private boolean isViewAttached;

    private SplashClickEyeSender interactionListener;
    private ImageResult interactionInfo;
    /**
     * Y position in pixels of the last accepted ACTION_DOWN inside the slide-up area, compared
     * with touchMoveY on ACTION_UP.
     */
    private float touchDownY;
    public ClickActionListener clickManager;

    /**
     * Set when the renderer reports onClose; it suppresses the event logged in handleMessage and
     * is reset whenever showSplashContent builds a new renderer.
     */
    private boolean isPlaybackFinished;

    /**
     * Soft reference, so the download callbacks and card binding check get() each time and skip
     * the bridge once it has been cleared.
     */
    public SoftReference<AdViewBridge> adListenerRef;
    /**
     * Countdown card manager; releaseResources releases it and sets it to null, after which it is
     * no longer forwarded senders or chosen as a card.
     */
    private SplashCountdownTimer splashCountdown = new SplashCountdownTimer();
    private SplashInteractionManager splashInteraction = new SplashInteractionManager();
    public SplashMaterial adMaterial;
    /**
     * Makes the attached teardown in releaseResources run only once.
     */
    private boolean isDestroyed = false;

    /**
     * Receives the error result in loadAd and onComplete from reportAdShow once the show is
     * matched to the stored request.
     */
    private SplashLoadCallback<SplashAdRequest, SplashInfo> loadCallback;

    private SplashCardSender nativeControl;

    public ImageResult clickInfo;

    private Context context;
    private String codeId;
    public SplashDataSource materialInfo;
    public SplashAdSender mediationListener;
    private boolean isSkipIconHidden;
    /**
     * Each flag lets its matching applyRate or applyValueWithLabels report only on the first call.
     */
    private boolean isEcpmReported = false;
    private boolean isEcpmWithNameReported = false;
    /**
     * Price value passed to the show log in onShow; it stays null unless applyValue runs before
     * the ad is shown.
     */
    private Double ecpm = null;
    /**
     * Set when showSplashContent binds a card; attachSplashView, getCloseView and getBottomView do
     * nothing or return null until then.
     */
    public boolean isRenderReady;
    /**
     * Stays -1 until assigned from outside; it is passed to each card bind and copied into
     * extraParams.
     */
    public int adSourceType = -1;
    public AdInfo2 adData;
    /**
     * Messages from this handler are delivered to handleMessage on the main thread.
     */
    private final Dispatcher2 handler = new Dispatcher2(Looper.getMainLooper(), this);
    private long elapsedSeconds = 0L; // 经过的秒数
    private long maxCountdownSeconds = DEFAULT_MAX_COUNTDOWN_SECONDS;
    /**
     * Guards reportAdShow so the consumption report and onComplete happen once per instance.
     */
    public AtomicBoolean isReportCommitted = new AtomicBoolean(false);
    private float touchMoveY;
    /**
     * isRecycleFlag and isDestroyPending form a handshake between show and close. onShow sets
     * isDestroyPending unless a close already set isRecycleFlag, and each close path sets
     * isRecycleFlag unless the show already set isDestroyPending. Whichever event comes second
     * sets mediationListener to null, so the sender receives both its show and its close before
     * being dropped.
     */
    public AtomicBoolean isRecycleFlag = new AtomicBoolean(false);
    public AtomicBoolean isDestroyPending = new AtomicBoolean(false);
    public NativeVideoController videoController;
    /**
     * Copied from the load params in loadAd and also stored on the load result.
     */
    public AtomicBoolean isCacheMode = new AtomicBoolean(false);
    public View.OnTouchListener slideUpTouchListener;
    /**
     * Starts on, so the first tap on the voice control turns sound off and passes false to the
     * video controller.
     */
    private boolean isVoiceOn = true;
    public SplashAdListener splashListener;
    /**
     * The skip path sets this to 0; display setup copies in the configured length only when it is
     * positive.
     */
    private int countDownTime = 3;
    /**
     * Read only by canShowSplash, where true rules out the interactive card.
     */
    public boolean isPaused;
    /**
     * Replaced by a new instance on every showSplashContent call; attachSplashView renders its
     * view and the delayed click check closes it.
     */
    private SplashRenderer splashRenderer;
    /**
     * Download handler created in initVideoController; onDestroy releases it and releaseResources
     * drops the reference.
     */
    public DownloadHandler renderer;
    private SlotBridge adSlot;
    public SplashInfo loadResult;
    public AtomicBoolean isSkipShowing = new AtomicBoolean(false);
    /**
     * Set once the ad has shown so onResume restarts the countdown; this class never sets it back
     * to false, so every later resume restarts it again.
     */
    public AtomicBoolean isWaitingToShow = new AtomicBoolean(false);

    /**
     * Set by the delayed check after a click; once true, showSplashContent can choose neither
     * card.
     */
    public boolean isSkipTimeout = false;
    public AtomicBoolean isLandingPageOpen = new AtomicBoolean(false);
    /**
     * Cleared by releaseResources when it runs before the card view is attached, which blocks a
     * later video countdown card.
     */
    public boolean canShowAd = true;
    public boolean isSkipClicked = false; // 是否用户点击了 跳过按钮
    /**
     * Set by the close paths; after that, the click listener ignores clicks on the click-bar
     * button.
     */
    public boolean isCountdownFinished = false;
    /**
     * When true, attachSplashView releases and drops the video controller before rendering, as it
     * always does on API 19 and below.
     */
    public boolean releaseVideoOnAttach = false;

    /**
     * Wall-clock milliseconds at show time; it is 0 before the show, so the skip path reports a
     * delay of 0 in that case.
     */
    public long showTimestamp = 0L;
    public Map<String, Object> eventParams = new HashMap<>();

    /**
     * Set true in onShow when the ad is displayed, not by any click handler.
     */
    public AtomicBoolean isAdClicked = new AtomicBoolean(false);

    /**
     * Returns without any callback when params or callback is null. The material goes through
     * setMaterial with keepExisting true, so a material set earlier is kept. A missing data source
     * or material ends with error code 3 passed to onResult. On success no result is delivered
     * here; only the placeholder view and click handling are set up.
     */
    public void loadAd(SplashLoadParams params, SplashLoadCallback<SplashAdRequest, SplashInfo> callback) {
        if (params != null && callback != null) {
            isCacheMode.set(params.isCacheMode());
            this.loadCallback = callback;
            loadResult = new SplashInfo();
            loadResult.setCacheMode(params.isCacheMode());
            loadResult.setRequest(params.getRequest());
            loadResult.setAdView(this);
            context = params.getContext();
            codeId = params.getCodeId();
            this.materialInfo = params.getDataSource();
            setMaterial(params.getMaterial(), true);
            adSlot = params.getSlot();
            // The data source is checked before the material, so when both are missing the result
            // carries the data-source message.
            SplashInfoBase dataSource = this.materialInfo;
            if (dataSource == null) {
                loadResult.setErrorCode(3);
                loadResult.setErrorMessage(decrypt_string.decrypt(new int[]{11257, 139, 156, 151, 157, 156, 139, 217, 138, 137, 149, 152, 138, 145, 217, 152, 157, 217, 148, 150, 157, 156, 149, 217, 144, 138, 217, 151, 140, 149, 149}));
                callback.onResult(loadResult);
                return;
            }
            if (adMaterial == null) {
                loadResult.setErrorCode(3);
                loadResult.setErrorMessage(decrypt_string.decrypt(new int[]{16260, 246, 225, 234, 224, 225, 246, 164, 247, 244, 232, 229, 247, 236, 164, 233, 229, 240, 225, 246, 237, 229, 232, 164, 237, 247, 164, 234, 241, 232, 232}));
                callback.onResult(loadResult);
                return;
            }
            // adData must be set before setupSplashAdDisplay, which returns at once when it is
            // null.
            adData = dataSource.getAdInfo();
            setupSplashAdDisplay();
            // Clears the cache flag so a fresh load starts unmarked; showSplashContent sets it
            // again only when it picks the countdown card.
            setSplashCacheFlag(false);
        }
    }

    /**
     * @param skipHidden true 时不设置倒计时回调
     */
    private void setupCountdownCallback(boolean skipHidden) {
        // The countdown also does not start once attachSplashView has replaced the container with
        // the card view.
        if (skipHidden) {
            return;
        }
        if (splashContainer == null) {
            return;
        }
        SplashCountdownView countDownView = splashContainer.getCountDownView();
        if (countDownView != null) {
            countDownView.setCountdownListener(new CountdownListener() {
                // Countdown end hides the countdown view, tries a follow-up card and logs the time
                // event. Only when a mediation sender is present does it close with reason 2 and
                // run the handshake and show report. releaseCachedAd runs in every case.
                @Override
                public void onFinish() {
                    if (splashContainer != null && splashContainer.getCountDownView() != null
                            && splashContainer.getCountDownView().getView() != null) {
                        splashContainer.getCountDownView().getView().setVisibility(View.GONE);
                    }
                    // Runs before the close is sent, so the follow-up card is chosen while the
                    // sender and flags are still unchanged.
                    showSplashContent();
                    if (splashListener != null) {
                        splashListener.onCountdownFinish();
                    }
                    AdLogger.logTimeEvent(showTimestamp, adData);
                    if (mediationListener != null) {
                        isCountdownFinished = true;
                        // Reason 2 marks a close at countdown end; the skip path sends 1.
                        mediationListener.sendClose(SplashAdView.this, 2);
                        if (isDestroyPending.get()) {
                            mediationListener = null;
                        } else {
                            isRecycleFlag.set(true);
                        }
                        // Reached only when a mediation sender is set; onShow already attempts a
                        // report, and isReportCommitted keeps it to a single one.
                        reportAdShow();
                    }
                    releaseCachedAd();
                }

                @Override
                public void onStart() {
                    if (splashListener != null) {
                        splashListener.onCountdownStart();
                    }
                }

                @Override
                public void onTick() {
                    if (splashListener != null) {
                        splashListener.onCountdownTick();
                    }
                }
            });
            // Started after the listener is set so that onStart reaches splashListener.
            countDownView.start();
        }
    }

    /**
     * 恢复展示时重新设置倒计时，只处理结束回调
     */
    private void setupResumedCountdown(boolean skipHidden) {
        // Unlike the first countdown, this one never calls showSplashContent or the splashListener
        // callbacks, so a resume cannot build a second card.
        if (skipHidden) {
            return;
        }
        if (splashContainer == null) {
            return;
        }
        SplashCountdownView countDownView = splashContainer.getCountDownView();
        if (countDownView != null) {
            countDownView.setCountdownListener(new CountdownListener() {
                @Override
                public void onFinish() {
                    if (splashContainer != null && splashContainer.getCountDownView() != null
                            && splashContainer.getCountDownView().getView() != null) {
                        splashContainer.getCountDownView().getView().setVisibility(View.GONE);
                    }
                    AdLogger.logTimeEvent(showTimestamp, adData);
                    if (mediationListener != null) {
                        isCountdownFinished = true;
                        mediationListener.sendClose(SplashAdView.this, 2);
                        if (isDestroyPending.get()) {
                            mediationListener = null;
                        } else {
                            isRecycleFlag.set(true);
                        }
                        reportAdShow();
                    }
                    releaseCachedAd();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onTick() {
                }
            });
            countDownView.start();
        }
    }

    /**
     * Needs clickManager, which initEmptyView creates before the show; interaction style 1 adds
     * the slide-up gesture on top of the normal binding.
     */
    private void bindMaterialToSplashView() {
        if (splashContainer != null) {
            splashContainer.bindContent(adData.getRenderMode(), clickManager);
            if (adData.getInteractionStyle() == 1) {
                setupSlideUpTouch();
            }
        }
    }

    /**
     * 设置 上滑 相关的触摸监听
     */
    public void setupSlideUpTouch() {
        // The gesture is installed only for material type 5; other types return without setting
        // slideUpTouchListener.
        if (adData == null) {
            return;
        }
        AdMaterial data = adData.getMaterialInfo();
        if (data == null) {
            return;
        }
        if (data.getType() != 5) {
            return;
        }
        // slideDistance and area are in dp and captured once, so the listener keeps these values
        // even if the material changes later.
        final int slideDistance = data.getSlideDistance();
        final AdMaterial.Area area = data.getArea();
        slideUpTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // view 的宽高和 event 的 x,y 都是 px，转换成 dp 后与配置的区域比较
                int width = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, v.getWidth());
                int height = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, v.getHeight());
                int eventX = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, event.getX());
                int eventY = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, event.getY());

                // Inside means the touch lies at least left and top dp from those edges and leaves
                // at least right and bottom dp to the far edges. For a 360 by 640 dp view with
                // margins 20, 100, 20 and 50, a touch at 30, 500 passes: 30 ≥ 20, 500 ≥ 100, 330 ≥
                // 20 and 140 ≥ 50.
                boolean isInThreshold = eventX >= area.getLeft() && eventY >= area.getTop()
                        && width - eventX >= area.getRight() && height - eventY >= area.getBottom();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A down outside the area is not consumed, so the view's other handlers
                        // still receive it.
                        if (!isInThreshold) {
                            return false;
                        }
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isInThreshold) {
                            return false;
                        }
                        touchMoveY = event.getY();
                        // The pixel distance is converted to dp before it is compared with
                        // slideDistance.
                        int slideLength = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, Math.abs(touchMoveY - touchDownY));//滑动距离
                        // 向上滑动且距离超过配置值时视为点击
                        if (touchMoveY - touchDownY < 0.0F && slideLength > slideDistance) {
                            if (clickManager != null && splashContainer != null) {
                                clickManager.onClick(splashContainer);
                            }
                        }
                        break;
                    // Moves are consumed whether or not they fall inside the area; only down and
                    // up check it.
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = event.getY();
                        break;
                }
                return true;
            }
        };

        if (splashContainer != null) {
            splashContainer.setSlideUpTouchListener(slideUpTouchListener);
        }
    }

    /**
     * Needs renderer already set, so it runs after DownloadHandlerFactory.create. Each callback
     * first forwards to the bridge if the soft reference still holds it. When trackProgress is
     * true, it then records a state code and percent for the ad's download id.
     */
    private void registerAdEventListener(final boolean trackProgress) {
        final String downloadId = adData.getDownloadId();
        renderer.setDownloadListener(new RendererListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String s, String s1) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadActive(totalBytes, currentBytes, s, s1);
                }
                if (trackProgress && totalBytes > 0L) {
                    // Integer percent of bytes received: 30 of 120 gives 3000 / 120 = 25. The
                    // totalBytes > 0 test keeps this from dividing by zero.
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressRecorder.record(downloadId, 2, percent);
                }
            }

            @Override
            public void onIdle() {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onIdle();
                }
                if (trackProgress) {
                    // Idle records code 1 at 0 percent; active, failed, paused, finished and
                    // installed use 2, 4, 3, 5 and 6, with the last two fixed at 100.
                    ProgressRecorder.record(downloadId, 1, 0);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String s, String s1) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadFailed(totalBytes, currentBytes, s, s1);
                }
                if (trackProgress && totalBytes > 0L) {
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressRecorder.record(downloadId, 4, percent);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String s, String s1) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadPaused(totalBytes, currentBytes, s, s1);
                }
                if (trackProgress && totalBytes > 0L) {
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressRecorder.record(downloadId, 3, percent);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String s, String s1) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onDownloadFinished(totalBytes, s, s1);
                }
                if (trackProgress) {
                    ProgressRecorder.record(downloadId, 5, 100);
                }
            }

            @Override
            public void onInstalled(String s, String s1) {
                if (adListenerRef != null && adListenerRef.get() != null) {
                    adListenerRef.get().onInstalled(s, s1);
                }
                if (trackProgress) {
                    ProgressRecorder.record(downloadId, 6, 100);
                }
            }
        });
    }

    @Override
    public void showIn(ViewGroup viewGroup, Activity activity) {
        // The activity is stored first because the renderer callback returns it from getActivity;
        // attachTo skips this and leaves the earlier activity or null.
        this.activity = activity;
        attachSplashView(viewGroup);
    }

    /**
     * Synchronized so concurrent callers see one consistent material. With keepExisting true an
     * existing material wins; with false the new one replaces it. A null replacement leaves
     * showVoiceView and clickInfo at their old values.
     */
    public synchronized void setMaterial(SplashMaterial splashMaterial, boolean keepExisting) {
        if (this.adMaterial != null && keepExisting) {
            return;
        }
        this.adMaterial = splashMaterial;
        if (splashMaterial != null) {
            this.showVoiceView = splashMaterial.isShowVoice();
            this.clickInfo = splashMaterial.getClickInfo();
        }
    }

    /**
     * Builds the placeholder container and wires it in order: voice control, countdown position,
     * logo, countdown length, ad data, then the empty view and click handling.
     */
    private void setupSplashAdDisplay() {
        if (adData == null) {
            return;
        }
        try {
            isCountdownFinished = false;
            splashContainer = new TsView(context, codeId, adData);
            splashContainer.setAttachedToWindowListener(this);

            setupVoiceView();

            splashContainer.setCountDownViewPosition(adData);

            // A logo flag of 0 hides the logo; any other value shows it.
            if (adData.getAdLogoFlag() == 0) {
                if (splashContainer != null) {
                    splashContainer.setAdlogoViewVisibility(View.GONE);
                }
            } else {
                if (splashContainer != null) {
                    splashContainer.setAdlogoViewVisibility(View.VISIBLE);
                }
            }

            // A configured length of 0 or less falls back to 3 seconds; a value of 5 sets both the
            // field and the view to 5.
            if (adData.getCountdownSeconds() <= 0) {
                setCountDownTime(3);
            } else {
                countDownTime = adData.getCountdownSeconds();
                setCountDownTime(countDownTime);
            }

            setAdData(adData);

            initEmptyView();

        } catch (ArrayIndexOutOfBoundsException e) {
            // Only this exception type is caught and logged; setup stops at the failing step, and
            // any other exception reaches the caller of loadAd.
            String errorStr = e.getMessage();
            LogUtils.logError(decrypt_string.decrypt(new int[]{64680, 219, 202, 218}), errorStr);
        }
    }

    private void setCountDownTime(int time) {
        if (splashContainer != null) {
            splashContainer.setCountDownTime(time);
        }
    }

    public void setSplashListener(SplashAdListener splashAdListener) {
        this.splashListener = splashAdListener;
    }

    private void setAdData(AdInfo2 adInfo2) {
        if (adInfo2 != null) {
            if (splashContainer != null) {
                splashContainer.setAdInfo(adInfo2);
            }
        }
    }

    /**
     * The voice control appears only when the material asks for it, and is hidden when the ad's
     * video has type 0.
     */
    private void setupVoiceView() {
        if (!showVoiceView || splashContainer == null) {
            return;
        }
        boolean hideVoice = adData != null && adData.getVideo() != null && adData.getVideo().getType() == 0;
        if (hideVoice) {
            splashContainer.setVideoViewVisibility(View.GONE);
            return;
        }
        splashContainer.setVideoViewVisibility(View.VISIBLE);
        splashContainer.setVoiceViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable newDrawable;
                // The icon is chosen from the state before the toggle; isVoiceOn then flips and
                // the new state goes to the video controller, if one exists.
                if (isVoiceOn) {
                    newDrawable = ResourceHelper.getDrawable(
                            context,
                            decrypt_string.decrypt(new int[]{20207, 155, 155, 176, 156, 159, 131, 142, 156, 135, 176, 154, 129, 130, 154, 155, 138})
                    );
                } else {
                    newDrawable = ResourceHelper.getDrawable(
                            context,
                            decrypt_string.decrypt(new int[]{16597, 161, 161, 138, 166, 165, 185, 180, 166, 189, 138, 184, 160, 161, 176})
                    );
                }
                splashContainer.setVoiceViewImageDrawable(newDrawable);
                isVoiceOn = !isVoiceOn;
                NativeVideoController controller = videoController;
                if (controller != null) {
                    controller.setVoiceState(isVoiceOn);
                }
            }
        });
    }

    /**
     * Creates the download handler, attaches the progress listener, and gives the handler to the
     * click listener's time tracker so clicks can drive it. It is called from a background task in
     * initEmptyView.
     */
    private void initVideoController(boolean trackProgress) {
        renderer = DownloadHandlerFactory.create(context, adData, codeId);
        registerAdEventListener(trackProgress);
        BaseClickListener listener = clickManager;
        if (listener != null) {
            listener.getHandler(TimeTracker.class).setDownloadHandler(renderer);
        }
    }

    private void attachSplashView(ViewGroup viewGroup) {
        // 未准备好 则不执行
        if (!isRenderReady) {
            return;
        }
        if (splashContainer == null || adData == null || splashRenderer == null) {
            return;
        }
        // Attachment happens at most once; a second attach or attachTo call returns here.
        if (isViewAttached) {
            return;
        }
        // The parent is read before the container is emptied, because the card view takes the
        // container's place in it.
        ViewParent parent = splashContainer.getParent();
        isViewAttached = true;
        ViewGroup content = splashRenderer.getView();
        if (content == null) {
            return;
        }

        // The current video is paused before views move so playback does not continue during the
        // swap.
        if (videoController != null) {
            videoController.pause();
        }
        // The card view is detached from any former parent first, since addView throws when a view
        // already has a parent.
        if (content.getParent() != null) {
            ViewGroup contentParent = (ViewGroup) content.getParent();
            contentParent.removeView(content);
        }
        // 用新的内容 view 替换 splashContainer
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(content);

            // 确保内部的view被完全 移除
            DisplayUtils.clearView(splashContainer);
            // After this, splashContainer is null, so container-dependent methods such as
            // onSkipIconHidden and setupResumedCountdown do nothing. If the container had no
            // ViewGroup parent, it is kept and the card view is not added anywhere here.
            splashContainer.removeAllViews();
            splashContainer = null;
        }
        content.setOnClickListener(null);
        content.setOnTouchListener(null);
        // KITKAT is API 19; at or below it, and whenever releaseVideoOnAttach is set, the card
        // renders without a video controller.
        if (releaseVideoOnAttach || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (videoController != null) {
                videoController.release();
            }
            videoController = null;
        }
        // interactionInfo was filled by canShowSkipOrVideo during card selection, and
        // videoController may be null here.
        splashRenderer.render(interactionInfo, videoController, new SplashRenderer.Callback() {
            @Override
            public void onClose() {
                isPlaybackFinished = true;
                releaseResources();
            }

            @Override
            public Context getActivity() {
                return activity;
            }

            @Override
            public void onCountdown(long seconds) {
                // Any pending count is cleared first. A negative value resumes ticking toward the
                // old limit without resetting elapsedSeconds, and 0 ends the card at once. A
                // positive value sets a new limit and counts from zero: with 3, ticks at 1, 2 and
                // 3 seconds bring elapsedSeconds to 3 and send the finish message.
                handler.removeMessages(MSG_UPDATE_COUNTDOWN);
                if (seconds < 0L) {
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, COUNTDOWN_INTERVAL_MS);
                } else if (seconds == 0L) {
                    handler.sendEmptyMessage(MSG_FINISH_SPLASH);
                } else {
                    maxCountdownSeconds = seconds;
                    elapsedSeconds = 0L;
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, COUNTDOWN_INTERVAL_MS);
                }
            }

            @Override
            public void onStop() {
                // Only stops the ticking; a finish message already queued is still delivered.
                handler.removeMessages(MSG_UPDATE_COUNTDOWN);
            }
        });
    }

    /**
     * Adds an invisible EmptyView whose callbacks report when the ad attaches, shows, and gains or
     * loses window focus. It also creates clickManager and the skip listener, which the show and
     * the skip button rely on.
     */
    private void initEmptyView() {
        int checkType = adData.getShowCheckType();
        EmptyView view = new EmptyView(context, splashContainer, checkType);
        view.setMaterialMeta(adData);
        view.setAdType(3);
        splashContainer.addView(view);
        view.setCallback(new EmptyView.Callback() {
            private volatile boolean clicked = false;

            // The first call marks clicked and, for slot type 4, creates and initializes the
            // download handler on a background task. Later calls re-initialize the existing
            // handler and re-register its listener, ignoring any exception. If the task has not
            // yet set renderer, such a call does nothing. onAttached and onShow both call this.
            private void handleClick() {
                if (clicked) {
                    DownloadHandler currentHandler = renderer;
                    if (currentHandler != null) {
                        try {
                            currentHandler.init();
                            registerAdEventListener(adData.getInteractionStyle() != 1);
                        } catch (Exception ignore) {
                        }
                    }
                    return;
                }
                clicked = true;
                if (adData.getSlotType() == 4) {
                    TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{31036, 79, 76, 80, 93, 79, 84, 99, 78, 89, 91, 85, 79, 72, 89, 78, 99, 88, 83, 75, 82, 80, 83, 93, 88})) {
                        @Override
                        public void run() {
                            initVideoController(adData.getInteractionStyle() != 1);
                            if (renderer != null) {
                                renderer.init();
                            }
                            if (renderer != null && splashContainer != null && splashContainer.getParent() != null) {
                                Context ctx = null;
                                // A failed context lookup is ignored; the handler gets an activity
                                // only when the parent's context is an Activity.
                                try {
                                    ctx = ((View) splashContainer.getParent()).getContext();
                                } catch (Exception ignore) {
                                }
                                if (ctx instanceof Activity) {
                                    renderer.setActivity((Activity) ctx);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // renderer is read once into a local so a concurrent change cannot null it between
                // the check and the call.
                DownloadHandler currentHandler = renderer;
                if (currentHandler != null) {
                    if (hasFocus) {
                        currentHandler.onResume();
                    } else {
                        currentHandler.onPause();
                    }
                }
            }

            @Override
            public void onAttached() {
                handleClick();
            }

            @Override
            public void onShow(View view) {
                // The order matters here. The show is recorded and reported first, and
                // showTimestamp is set before the countdown starts. The empty view is removed only
                // after the material has been bound into the container.
                handleClick();
                recordShowAndReport();
                isAdClicked.set(true);
                // Skip duration and the time events measure from the show time, which is 0 until
                // the ad is shown.
                showTimestamp = System.currentTimeMillis();
                if (splashListener != null) {
                    splashListener.onAdShow();
                }
                if (adData != null) {
                    SplashDataSource dataSource = materialInfo;
                    if (dataSource != null) {
                        adData.setSource(dataSource.getSource());
                        // The slot setting for this ad's slot id goes into eventParams, which the
                        // show log below includes.
                        Integer status = AdSdkContext.getSettings().getSlotSetting(AdIdUtils.getSlotId(adData));
                        eventParams.put(decrypt_string.decrypt(new int[]{30870, 245, 247, 245, 254, 243, 201, 226, 239, 230, 243}), status);
                    }
                }
                AdLogger.logSplashShow(adData, codeId, eventParams, ecpm);
                SdkConfig.getInstance().markShown();
                bindMaterialToSplashView();
                removeEmptyView();
                // Not started when the skip icon is hidden.
                setupCountdownCallback(isSkipIconHidden);
                if (mediationListener != null) {
                    mediationListener.sendShow(SplashAdView.this);
                }
                // Show half of the handshake described at isRecycleFlag.
                if (isRecycleFlag.get()) {
                    mediationListener = null;
                } else {
                    isDestroyPending.set(true);
                }
                // The foreground listener logs app foreground and background events until
                // releaseCachedAd removes it.
                registerShowCallback();
                // Setting this flag lets onResume restart the countdown. Before the
                // show, resuming does nothing.
                isWaitingToShow.set(true);
                if (splashContainer != null) {
                    splashContainer.setIsShowSuccess(true);
                }
            }

            @Override
            public void onDetached() {
            }
        });
        view.setNeedCheckingShow(true);
        extraParams.put(decrypt_string.decrypt(new int[]{22644, 7, 4, 24, 21, 7, 28, 43, 7, 28, 27, 3, 43, 0, 13, 4, 17}), adSourceType);
        // The click listener is created with click type 4. Clicks on the click-bar button are
        // dropped once the countdown has finished; all other clicks get normal handling.
        clickManager = new ClickActionListener(context, adData, codeId, 4) {
            @Override
            public void onViewClick(View view, EventData2 eventData) {
                if (view instanceof SplashClickBarBtn && isCountdownFinished) {
                    return;
                }
                super.onViewClick(view, eventData);
            }
        };
        clickManager.getHandler(TimeTracker.class).setAdView(this);
        clickManager.getHandler(MapEventTracker.class).setExtras(extraParams);
        clickManager.setDislikeView(splashContainer.getDislikeView());
        // After a tracked click, logs the time event, notifies the mediation sender, and schedules
        // the check that marks isSkipTimeout and closes the card.
        clickManager.getHandler(TimeTracker.class).setCallback(new TimeTracker.ViewCallback() {
            @Override
            public void onResult(View view, int status) {
                AdLogger.logTimeEvent(showTimestamp, adData);
                if (mediationListener != null) {
                    mediationListener.sendClick(SplashAdView.this);
                }
                scheduleAdCheck();
            }
        });
        splashContainer.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录用户点击状态
                isSkipClicked = true;
                // Skip duration is logged only for ads with a target URL, measured in milliseconds
                // since the show.
                if (!TextUtils.isEmpty(adData.getTargetUrl())) {
                    long delay;
                    if (showTimestamp > 0L) {
                        delay = System.currentTimeMillis() - showTimestamp;
                    } else {
                        delay = 0L;
                    }
                    AdLogger.logSkipDuration(delay, adData);
                }
                // isSkipClicked is already true here, so canShowSplash fails and showSplashContent
                // can choose only the countdown card.
                if (!AdConfig.skipsCard(adData)) {
                    showSplashContent();
                }
                AdLogger.logTimeEvent(showTimestamp, adData);
                if (mediationListener != null) {
                    // countDownTime becomes 0 and reason 1 marks a user skip; the handshake and
                    // report then match the countdown-end path.
                    countDownTime = 0;
                    isCountdownFinished = true;
                    mediationListener.sendClose(SplashAdView.this, 1);
                    if (isDestroyPending.get()) {
                        mediationListener = null;
                    } else {
                        isRecycleFlag.set(true);
                    }
                    reportAdShow();
                }
                if (splashListener != null) {
                    splashListener.onSkip();
                }
                releaseCachedAd();
            }
        });
    }

    /**
     * Removes only the first EmptyView found and returns at once, so indices never shift during
     * the loop.
     */
    private void removeEmptyView() {
        if (splashContainer == null) {
            return;
        }
        if (splashContainer.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < splashContainer.getChildCount(); i++) {
            View childAt = splashContainer.getChildAt(i);
            if (childAt instanceof EmptyView) {
                splashContainer.removeView(childAt);
                return;
            }
        }
    }

    private void recordShowAndReport() {
        // The current request id is written to the shared store before reportAdShow reads an entry
        // back and compares it.
        logger.putString(decrypt_string.decrypt(new int[]{36041, 167, 172, 189, 150, 168, 173, 150, 168, 165, 187, 172, 168, 173, 176, 150, 186, 161, 166, 190, 167}), adData.getRequestId());
        reportAdShow();
    }

    private void setSplashCacheFlag(boolean cached) {
        // Bit value 2 of the settings flags selects the in-memory flag; with the bit clear, the
        // value goes to a key-value store, skipped if no store is returned. Flags 3 give 3 & 2 =
        // 2, so memory is used; flags 1 give 0, so the store is.
        if ((SettingsManager.getInstance().getFlags() & 2) == 2) {
            SplashCacheState.cacheFlag.set(cached);
        } else {
            KeyValueStore store = CacheFactory.getStore(decrypt_string.decrypt(new int[]{25334, 133, 134, 169, 155, 131, 154, 130, 159, 169, 152, 151, 130, 159, 128, 147, 169, 128, 159, 146, 147, 153, 169, 146, 151, 130, 151}));
            if (store != null) {
                store.putBoolean(decrypt_string.decrypt(new int[]{7754, 33, 47, 51, 21, 60, 35, 46, 47, 37, 21, 35, 57, 21, 44, 37, 56, 39, 21, 57, 58, 38, 43, 57, 34, 21, 41, 38, 35, 41, 33, 21, 47, 51, 47}), cached);
            }
        }
    }

    public void releaseCachedAd() {
        // Marks the splash done even when no lifecycle tracker exists; with a tracker, it also
        // removes the listener set by registerShowCallback.
        SdkRuntime.getInstance().setSplashDone(true);
        ActivityLifecycleTracker tracker = SdkRuntime.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setForegroundListener(null);
    }

    private void registerShowCallback() {
        // Replaces any previous foreground listener on the tracker.
        SdkRuntime.getInstance().getLifecycleTracker().setForegroundListener(new SplashAdEventReporter(adData));
    }

    @Override
    public void onSkipIconHidden() {
        // The flag is kept so that both countdown setups return early later, even after the
        // container has been replaced.
        isSkipIconHidden = true;
        if (splashContainer != null) {
            splashContainer.setSkipIconVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Does nothing until onShow sets isWaitingToShow; after that, the countdown view is shown
        // and restarted, which needs the container to still exist.
        if (isWaitingToShow != null && isWaitingToShow.get()) {
            LogUtils.logMessage(decrypt_string.decrypt(new int[]{47276, 124844, 124131, 218, 197, 201, 219, 76129, 123297, 124153, 115094}));
            if (splashContainer != null && splashContainer.getCountDownView() != null
                    && splashContainer.getCountDownView().getView() != null) {
                splashContainer.getCountDownView().getView().setVisibility(View.VISIBLE);
            }
            setupResumedCountdown(isSkipIconHidden);
        }
    }

    @Override
    public int[] getLocation() {
        return AdConfig.getSplashSize(adData);
    }

    @Override
    public MediationNativeAd getNativeAd() {
        // Returns a new default object on each call.
        return new MediationSplashManagerDefault();
    }

    @Override
    public ValueSet values() {
        // Adds key 1 with the splash ad type to the parent's values.
        return ValueSetBuilder.from(super.values()).add(1, SdkConstants.SPLASH_AD_TYPE).build();
    }

    @Override
    public View getCloseView() {
        // Close and bottom views are both the card's root view, available only after a card has
        // been bound.
        if (!isRenderReady) {
            return null;
        }
        return splashRenderer != null ? splashRenderer.getView() : null;
    }

    @Override
    public View getBottomView() {
        if (!isRenderReady) {
            return null;
        }
        return splashRenderer != null ? splashRenderer.getView() : null;
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public void setContainer(ViewGroup viewGroup) {

    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        attachSplashView(viewGroup);
    }

    @Override
    public Map<String, Object> getExtras() {
        if (adData != null) {
            // Only the first image is used. A null or not yet loaded image returns the extra info
            // as is; a loaded one adds its URL to the map from getExtraInfo before returning it.
            // Without adData the result is null.
            AdImage image = (AdImage) adData.getImageList().get(0);
            if (image == null) {
                return adData.getExtraInfo();
            }
            if (!image.isLoaded()) {
                return adData.getExtraInfo();
            }
            String url = image.getUrl();
            Map<String, Object> map = adData.getExtraInfo();
            map.put(decrypt_string.decrypt(new int[]{35937, 8, 12, 0, 6, 4, 62, 20, 19, 13}), url);
            return map;
        }
        return null;
    }

    @Override
    public void applyValue(Double ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void applyViewBridge(AdViewBridge adViewBridge) {
        // A null bridge is ignored and leaves any earlier reference in place.
        if (adViewBridge == null) {
            return;
        }
        adListenerRef = new SoftReference<>(adViewBridge);
    }

    @Override
    public void applyHandler(SplashAdSender splashAdSender) {
        // May later be set to null by the show and close handshake.
        mediationListener = splashAdSender;
    }

    @Override
    public void applyTouchHandler(SplashCardSender splashCardSender) {
        nativeControl = splashCardSender;
        // Stored and forwarded to the countdown manager; after releaseResources that manager is
        // null, so a later sender is only stored.
        if (splashCountdown != null) {
            splashCountdown.setSender(splashCardSender);
        }
    }

    @Override
    public void applyShakeHandler(SplashClickEyeSender splashClickEyeSender) {
        interactionListener = splashClickEyeSender;
        if (splashInteraction != null) {
            splashInteraction.setSender(splashClickEyeSender);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_COUNTDOWN:
                // The count is checked after incrementing, so with a limit of 5 the fifth tick
                // sends the finish message instead of scheduling another tick.
                elapsedSeconds = elapsedSeconds + 1L;
                if (elapsedSeconds >= maxCountdownSeconds) {
                    handler.sendEmptyMessage(MSG_FINISH_SPLASH);
                    return;
                }
                handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, COUNTDOWN_INTERVAL_MS);
                break;
            case MSG_FINISH_SPLASH:
                // The event with value 0 is logged only when the renderer has not reported closing
                // and cards are enabled for this ad. A JSON failure is printed, and release still
                // runs afterwards.
                if (!isPlaybackFinished && AdConfig.isCardEnabled(adData)) {
                    try {
                        JSONObject extra = new JSONObject();
                        extra.put(decrypt_string.decrypt(new int[]{14523, 200, 203, 215, 218, 200, 211, 228, 216, 218, 201, 223, 228, 216, 215, 212, 200, 222, 228, 207, 194, 203, 222}), 0);
                        AdLogger.logEvent(adData, decrypt_string.decrypt(new int[]{62270, 77, 78, 82, 95, 77, 86, 97, 95, 90}), decrypt_string.decrypt(new int[]{41693, 174, 173, 177, 188, 174, 181, 130, 190, 188, 175, 185, 130, 190, 177, 178, 174, 184}), extra);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                releaseResources();
                break;
        }
    }

    public void reportAdShow() {
        // Reports at most once per instance. The stored id is read under a key joined with this
        // ad's slot id, with a fallback value. Reporting happens only when that id is non-empty
        // and equals the ad's request id; otherwise the flag stays clear and a later call can try
        // again.
        if (isReportCommitted.get()) {
            return;
        }
        String requestId = logger.getString(decrypt_string.decrypt(new int[]{54390, 24, 19, 2, 41, 23, 18, 41, 5, 23, 0, 19, 41, 5, 3, 21, 21, 19, 5, 5}) + AdIdUtils.getSlotId(adData), decrypt_string.decrypt(new int[]{43860}));
        // 只有已记录的请求与当前广告一致时才上报
        if (!TextUtils.isEmpty(requestId) && requestId.equals(adData.getRequestId())) {
            isReportCommitted.set(true);
            String reportData = decrypt_string.decrypt(new int[]{60003, 103792, 110907, 17, 6, 18, 42, 7, 89, 67, 67}) + requestId;
            LogManager.logVerbose(decrypt_string.decrypt(new int[]{17674, 102, 123, 103, 126}), reportData);
            // Marks the slot's ad as consumed, then tells the load callback it is complete.
            SplashHelper.onAdConsumed(context, adSlot);
            if (loadCallback != null) {
                loadCallback.onComplete();
            }
        }
    }

    @Override
    public void applyHandler(RenderBridge renderBridge) {
        // Stored under the ad's unique key, which onDestroy removes; nothing is stored without
        // adData.
        if (adData != null) {
            AdRequestCache.put(adData.getUniqueKey(), renderBridge);
        }
    }

    @Override
    public int getMode() {
        return adData == null ? -1 : adData.getSlotType();
    }

    @Override
    public void applyRate(Double eCpm) {
        if (isEcpmReported) {
            return;
        }
        TrackSender.trackSafely(adData, eCpm);
        isEcpmReported = true;
    }

    @Override
    public void applyValueWithLabels(Double eCpm, String s, String s1) {
        if (isEcpmWithNameReported) {
            return;
        }
        TrackSender.trackWithSafely(adData, eCpm, s, s1);
        isEcpmWithNameReported = true;
    }

    @Override
    public void onShowContent() {
        showSplashContent();
    }

    private void showSplashContent() {
        // Each call builds a fresh renderer and tries the interactive card first, then the
        // countdown card. If neither qualifies, the new renderer still replaces the old one with
        // nothing bound, and isRenderReady keeps its previous value.
        isPlaybackFinished = false;

        splashRenderer = new SplashRenderer();
        splashRenderer.init(context, adData);

        // 是否尝试填充 互动广告
        boolean showInteraction = !splashInteraction.isDisabled() && canShowSplash();
        // 是否尝试填充 倒计时卡片
        boolean showCountdown = splashCountdown != null && canShowSkipOrVideo();

        if (showInteraction) {
            // The bridge is passed as null when none was applied; otherwise get() is passed, which
            // is also null once the soft reference is cleared.
            if (adListenerRef == null) {
                splashRenderer.bind(codeId, adSourceType, splashInteraction, null);
            } else {
                splashRenderer.bind(codeId, adSourceType, splashInteraction, adListenerRef.get());
            }
            isRenderReady = true;

            // Type 2 marks the interactive card and type 1 the countdown card; choosing one
            // cancels the other manager.
            splashRenderer.setType(2);
            if (splashInteraction != null) {
                splashInteraction.attach(this);
            }
            if (splashCountdown != null) {
                splashCountdown.cancel();
            }
            return;
        }

        if (showCountdown) {
            // The cache flag is set only for the countdown card; loadAd and releaseResources clear
            // it.
            setSplashCacheFlag(true);
            if (adListenerRef == null) {
                splashRenderer.bind(codeId, adSourceType, splashCountdown, null);
            } else {
                splashRenderer.bind(codeId, adSourceType, splashCountdown, adListenerRef.get());
            }
            isRenderReady = true;
            splashRenderer.setType(1);

            if (splashCountdown != null) {
                splashCountdown.attach(this);
            }

            splashInteraction.cancel();
        }
    }

    public void scheduleAdCheck() {
        // Runs 100 ms later on the main thread and marks isSkipTimeout, which blocks both cards in
        // any later showSplashContent. With a pending download, the pending flag is cleared; for
        // the default handler, the card then closes only when its controller reports a successful
        // load. Without a pending download, the card closes right away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSkipTimeout = true;
                if (PendingDownloadState.hasPending) {
                    PendingDownloadState.hasPending = false;
                    DownloadHandler currentHandler = renderer;
                    if (currentHandler instanceof DefaultDownloadHandler) {
                        ((DefaultDownloadHandler) currentHandler).getController().setLoadListener(new LoadListener() {
                            @Override
                            public void onSuccess() {
                                if (splashRenderer != null) {
                                    splashRenderer.close();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else if (splashRenderer != null) {
                    splashRenderer.close();
                }
            }
        }, 100L);
    }

    /**
     * This removes the request cache entry under the same unique key that applyHandler(RenderBridge) uses.
     */
    @Override
    public void onDestroy() {
        // The download handler is released but the field keeps its reference.
        if (renderer != null) {
            renderer.release();
        }
        if (adData != null) {
            AdRequestCache.remove(adData.getUniqueKey());
        }
    }

    private boolean canShowSplash() {
        // The interactive card needs cards enabled for the ad and no click timeout, skip click or
        // pause.
        return AdConfig.isCardEnabled(adData) && !isSkipTimeout && !isSkipClicked && !isPaused;
    }

    /**
     * 是否可以展示 倒计时卡片
     **/
    public boolean canShowSkipOrVideo() {
        // Card mode 0 means no countdown card. A video card also needs canShowAd. Any other card
        // refreshes interactionInfo from the material, which attachSplashView later renders, and
        // needs the interaction card type with that info present. Example: an interaction card in
        // mode 1 with no timeout returns true when the info exists and false when it is null.
        if (adData == null) {
            return false;
        }
        boolean noCountDown = AdConfig.getCardMode(adData) == 0;
        if (AdConfig.isVideoCard(adData)) {
            return canShowAd && !isSkipTimeout && !noCountDown;
        }
        if (adMaterial != null) {
            interactionInfo = adMaterial.getInteractionInfo();
        }
        boolean hasCocData = interactionInfo != null;
        return AdConfig.isInteractionCard(adData) && !isSkipTimeout && !noCountDown && hasCocData;
    }

    private void releaseResources() {
        // The cache flag is cleared even on the early return below.
        setSplashCacheFlag(false);
        // 尚未挂载时只标记不可展示
        if (!isViewAttached) {
            canShowAd = false;
            return;
        }
        // Once attached, the teardown below runs a single time.
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        if (splashInteraction != null) {
            splashInteraction.release();
            splashInteraction = null;
        }
        if (splashCountdown != null) {
            splashCountdown.release();
            splashCountdown = null;
        }
        if (videoController != null) {
            videoController.release();
        }
        // Close half of the handshake, as in the countdown and skip paths.
        if (isDestroyPending.get()) {
            mediationListener = null;
        } else {
            isRecycleFlag.set(true);
        }
        // Drops the references to the download handler and the activity; the handler itself is not
        // released here.
        renderer = null;
        activity = null;
    }

    /**
     * Installed on show as the app's foreground listener; it logs a timed event with the current
     * wall-clock milliseconds on each move to foreground or background.
     */
    public static class SplashAdEventReporter implements ActivityLifecycleTracker.ForegroundListener {
        public AdInfo2 adInfo;

        public SplashAdEventReporter(AdInfo2 adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void onForeground() {
            long currentTime = System.currentTimeMillis();
            String eventType = decrypt_string.decrypt(new int[]{28178, 97, 98, 126, 115, 97, 122, 77, 115, 118});
            String eventName = decrypt_string.decrypt(new int[]{57827, 144, 147, 143, 130, 144, 139, 188, 134, 141, 151, 134, 145, 188, 133, 140, 145, 134, 132, 145, 140, 150, 141, 135});
            AdLogger.logEventWithTime(adInfo, eventType, eventName, currentTime);
        }

        @Override
        public void onBackground() {
            long currentTime = System.currentTimeMillis();
            String eventType = decrypt_string.decrypt(new int[]{60092, 207, 204, 208, 221, 207, 212, 227, 221, 216});
            String eventName = decrypt_string.decrypt(new int[]{48745, 26, 25, 5, 8, 26, 1, 54, 12, 7, 29, 12, 27, 54, 11, 8, 10, 2, 14, 27, 6, 28, 7, 13});
            AdLogger.logEventWithTime(adInfo, eventType, eventName, currentTime);
        }
    }

    /**
     * Host callbacks: onAdShow comes from the show, onSkip from the skip button, and the three
     * countdown callbacks only from the first countdown, never from a resumed one.
     */
    public interface SplashAdListener {
        void onAdShow();

        void onSkip();

        void onCountdownFinish();

        void onCountdownStart();

        void onCountdownTick();
    }

    /**
     * Placeholder container created during load and set to null by attachSplashView once the card
     * view takes its place, which is why most methods check it for null.
     */
    public TsView splashContainer;
}
