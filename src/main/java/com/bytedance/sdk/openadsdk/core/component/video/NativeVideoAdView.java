/*
 * Presents a feed ad as a native video ad. It builds or reuses the media view: an ec-mall web
 * view, or a NativeVideoTsView held only through a weak reference. Player callbacks go to an
 * optional NativeVideoAdListener, and progress becomes countdown seconds for an optional
 * VideoCountdownListener. A lazily created VideoReportListener reports playback events, and player
 * status is copied into MultiProcessData. The construction order matters: the controller is built
 * first, then the ad is bound to its interaction manager, then the auto-play policy is applied.
 * Binding the video panel needs both the registered container and a live video view, so it is
 * attempted from both registration and view creation.
 */
package com.bytedance.sdk.openadsdk.core.component.video;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.component.video.api.ad.VideoAd;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdInteractionListener;
import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdLoadListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.adtype.AdTypeUtils;
import com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdActionListener;
import com.bytedance.sdk.openadsdk.api.nativead.callback.interaction.AdInteractionListener;
import com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.NativeVideoAdListener;
import com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.VideoCountdownListener;
import com.bytedance.sdk.openadsdk.bridge.nativead.video.report.VideoReportListener;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdInteractionManager;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.JsonHook;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.feed.FeedAdController;
import com.bytedance.sdk.openadsdk.core.live.EcMallWebView;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.mall.EcMallAdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.render.AdRenderer;
import com.bytedance.sdk.openadsdk.core.log.ErrorReporter;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.api.nativead.base.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.core.nativead.view.binder.MediationViewBinder;
import com.bytedance.sdk.openadsdk.model.nativead.BaseNativeAd;
import com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo;
import com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot;
import com.bytedance.sdk.openadsdk.tracker.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.ln.event.PlayEventParams;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the ad object, the player's load and interaction listener, and the provider of
 * cross-process playback state, all backed by one FeedAdController.
 */
public class NativeVideoAdView extends BaseNativeAd implements VideoAd, VideoAdLoadListener,
        VideoAdInteractionListener, MultiProcessData.Provider {

    /**
     * Scene code: 9 selects the ec-mall view mode, 5 selects slot-driven auto-play, and it also
     * feeds the view type key and the error reporter's sample count.
     */
    public int scene;
    /**
     * Slot given at construction; it is handed to the video panel and read for auto-play when
     * scene is 5.
     */
    public AdSlot adSlot;
    /**
     * Receives the player's latest status through the status callback set in getAdView and is
     * returned by getMultiProcessData.
     */
    public MultiProcessData multiProcessState;

    /**
     * Optional app listener; every forwarding callback null-checks it, so events before it is set
     * are dropped.
     */
    private NativeVideoAdListener videoStateListener;
    /**
     * Countdown receiver; countdown math runs only while it is set and the ad's sort order is 1 or
     * 2.
     */
    private VideoCountdownListener progressReceiver;
    /**
     * Created on the first getVideoReportListener call for a skippable ad and reused after that.
     */
    private VideoReportListener playTracker;
    /**
     * Cached width/height pair; it stays null and is recomputed on each call while getVideoSize
     * yields null.
     */
    private int[] videoSize = null;
    //是否已经开始了播放
    private boolean playStarted = false;

    /**
     * Weak so the ad object does not keep the view alive; getAdView builds a new view once the
     * referent is collected.
     */
    private WeakReference<NativeVideoTsView> videoViewRef = null;
    private WeakReference<View> ecMallViewRef = null;
    /**
     * Written by registerViewForInteraction and read by bindPanelContainer; weak so a detached
     * container can be collected.
     */
    private volatile WeakReference<ViewGroup> containerRef = null;

    /**
     * Latches once a countdown value of 0 has been sent, so later progress or completion events
     * send no more countdown values.
     */
    private volatile boolean playbackEnded;
    /**
     * Last countdown value sent; it starts at 0, so a first computed value of 0 counts as
     * unchanged and is not sent.
     */
    private volatile int lastPlayedSecond;
    /**
     * Slot-derived mode that selects the auto-play policy, the mute setting and the error
     * reporter's error count.
     */
    private int videoMode;
    private FeedAdController adController;

    /**
     * The controller must exist before the interaction manager, the network policy and the click
     * listener can be used, hence super() builds it and it is read back right away.
     */
    public NativeVideoAdView(Context context, AdInfo2 adInfo, int scene, AdSlot adSlot) {
        super(new FeedAdController(context, adInfo, scene, adSlot, true));
        adController = getAdController();
        // Binds this ad to the interaction manager so its registration and renderer paths can
        // reach this object.
        adController.getInteractionManager().bindAd(this);
        this.scene = scene;
        this.adSlot = adSlot;
        multiProcessState = new MultiProcessData();
        videoMode = AdIdUtils.getSlotId(adInfo);
        applyNetworkPolicy(videoMode);
        // clickListener is a field initializer, and those run after super() and before this body,
        // so it is non-null here.
        adController.setAdInteractionListener(clickListener);
    }

    /**
     * Reuses the web view while the weak referent lives; otherwise it builds a new one in mode 6
     * for scene 9 and mode 1 for any other scene.
     */
    private View getEcMallView() {
        View ecMallView;
        if (ecMallViewRef == null || (ecMallView = ecMallViewRef.get()) == null) {
            ecMallView = new EcMallWebView(adController.getContext(), adController.getAdInfo(), scene == 9 ? 6 : 1);
            ecMallViewRef = new WeakReference<>(ecMallView);
        }
        return ecMallView;
    }

    /**
     * Returns a new default manager on every call, with no shared state.
     */
    @Override
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManagerDefault();
    }

    /**
     * The container is stored before binding because bindPanelContainer reads it; if no video view
     * exists yet, createVideoView completes the binding later.
     */
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews,
                  List<View> extraViews, View fallbackClickView, AdInteractionListener listener) {
        containerRef = new WeakReference<>(container);
        bindPanelContainer();
        super.registerViewForInteraction(container, clickViews, creativeViews, otherViews, extraViews, fallbackClickView, listener);
    }

    /**
     * Sends general and creative clicks on registered views to the live video view, if any; show
     * events need no action here.
     */
    private AdInteractionListener clickListener = new AdInteractionListener(null) {
        @Override
        public void onAdShow(NativeAdInfo info) {
        }

        @Override
        public void onAdClicked(View view, NativeAdInfo info) {
            if (videoViewRef != null && videoViewRef.get() != null) {
                videoViewRef.get().handleAdClick();
            }
        }

        @Override
        public void onAdCreativeClick(View view, NativeAdInfo info) {
            if (videoViewRef != null && videoViewRef.get() != null) {
                videoViewRef.get().handleAdClick();
            }
        }
    };

    /**
     * Registers through the seven-parameter overload and then, when a binder is given, fills its
     * logo and media slots inside the container.
     */
    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                  List<View> otherViews, AdInteractionListener listener,
                  MediationViewBinder viewBinder) {
        try {
            registerViewForInteraction(container, null, clickViews, creativeViews, otherViews, null, listener);
            if (viewBinder != null) {
                // The logo is shown only when both the binder's logo view and a logo bitmap exist;
                // a ViewGroup slot gets its children replaced by a 38dp square image, while an
                // ImageView slot just takes the bitmap.
                View adLogoView = container.findViewById(viewBinder.getLogoLayoutId());
                if (adLogoView != null && getAdLogo() != null) {
                    adLogoView.setVisibility(View.VISIBLE);
                    if (adLogoView instanceof ViewGroup) {
                        ((ViewGroup) adLogoView).removeAllViews();
                        ImageView imageView = new ImageView(container.getContext());
                        imageView.setImageBitmap(getAdLogo());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams layoutParams = adLogoView.getLayoutParams();
                        layoutParams.width = DisplayUtils.dipToPxRounded(container.getContext(), 38.0F);
                        layoutParams.height = DisplayUtils.dipToPxRounded(container.getContext(), 38.0F);
                        adLogoView.setLayoutParams(layoutParams);
                        ((ViewGroup) adLogoView).addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (adLogoView instanceof ImageView) {
                        ((ImageView) adLogoView).setImageBitmap(getAdLogo());
                    }
                }
                // Without a media frame, or when getAdView yields no view, the method returns with
                // the logo already applied.
                FrameLayout frame = container.findViewById(viewBinder.getMediaViewId());
                if (frame == null) {
                    return;
                }
                View mediaView = getAdView();
                if (mediaView == null) {
                    return;
                }
                // The view may already sit under another parent, and Android's addView throws
                // IllegalStateException for a child that still has one.
                DisplayUtils.removeFromParent(mediaView);
                frame.removeAllViews();
                frame.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The player is released before the base teardown, and only if the weak view is still alive.
     */
    @Override
    public void destroy() {
        if (videoViewRef != null) {
            NativeVideoTsView videoTsView = videoViewRef.get();
            if (videoTsView != null) {
                videoTsView.release();
            }
        }
        super.destroy();
    }

    @Override
    public void onVideoAdPaused() {
        if (videoStateListener != null) {
            videoStateListener.onVideoAdPaused(this);
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        if (videoStateListener != null) {
            videoStateListener.onVideoAdStartPlay(this);
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        if (videoStateListener != null) {
            videoStateListener.onVideoAdContinuePlay(this);
        }
    }

    @Override
    public void onVideoLoad() {
        if (videoStateListener != null) {
            videoStateListener.onVideoLoad(this);
        }
    }

    /**
     * Forwards completion first; then, when a countdown is active and still open, it sends a final
     * 0 and latches playbackEnded so progress updates stop counting.
     */
    @Override
    public void onVideoAdComplete() {
        if (videoStateListener != null) {
            videoStateListener.onVideoAdComplete(this);
        }
        if (!shouldCountdown()) {
            return;
        }

        if (playbackEnded) {
            return;
        }
        progressReceiver.onCountdown(0);
        playbackEnded = true;
    }

    /**
     * Starts from the controller's map, which may be null, and creates a map only when an entry is
     * about to be added, so the result can still be null.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extraObject = adController.getMediaExtraInfo();
        if (adController.getAdInfo() == null) {
            return extraObject;
        }
        if (adController.getAdInfo().getButtonConfig() != null) {
            if (extraObject == null) {
                extraObject = new HashMap<>();
            }
            JSONObject buttonObject = adController.getAdInfo().getButtonConfig().toJson();
            // The button configuration is stored as JSON under an encoded key.
            extraObject.put(decrypt_string.decrypt(new int[]{36103, 96, 117, 104, 114, 119, 88, 110, 105, 97, 104}), buttonObject);
            try {
                String clickId = adController.getAdInfo().getClickId();
                int skipTime = adController.getAdInfo().getSkipTime();
                String clickDilution = decrypt_string.decrypt(new int[]{46464, 236, 233, 246, 229, 223, 243, 245, 240, 240, 239, 242, 244, 223, 243, 225, 225, 243, 223, 236, 233, 246, 229});
                // The flag is true only when the live config mode is 2 and the config matches this
                // ad's click id and skip time; an exception here is printed and the button entry
                // is kept.
                extraObject.put(clickDilution, LiveConfig.getInstance().getMode() == 2 && LiveConfig.getInstance().isMatched(clickId, skipTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The two extra integer entries are added only for ad type 166 whose info passes
        // VideoAdChecker.canReport.
        if (adController.getAdInfo().getAdType() != 166) {
            return extraObject;
        }
        if (!VideoAdChecker.canReport(adController.getAdInfo())) {
            return extraObject;
        }
        int adType = JsonHook.getExtraType(adController.getAdInfo());

        int time = JsonHook.getExtraTime(adController.getAdInfo());
        if (extraObject == null) {
            extraObject = new HashMap<>();
        }
        extraObject.put(decrypt_string.decrypt(new int[]{17948, 112, 117, 106, 121, 67, 125, 105, 104, 116, 115, 110, 67, 122, 115, 112, 112, 115, 107, 121, 110, 67, 127, 115, 105, 114, 104}), adType);
        extraObject.put(decrypt_string.decrypt(new int[]{0, 108, 105, 118, 101, 95, 119, 97, 116, 99, 104, 95, 99, 111, 117, 110, 116}), time);
        return extraObject;
    }

    /**
     * Set only by the report listener's getVideoUrl, so it stays false for ads without that
     * listener or before a URL is requested.
     */
    @Override
    public boolean hasPlayStarted() {
        return this.playStarted;
    }

    public boolean canShowVideo() {
        return AdInfo2.isSpecialAdType(adController.getAdInfo());
    }

    /**
     * Reads index 1 of the cached size; it falls back to 720 when no size is known, when the array
     * is shorter than two, or when anything throws.
     */
    @Override
    public int getVideoHeight() {
        try {
            if (videoSize == null) {
                videoSize = getVideoSize();
            }
            if (videoSize != null && videoSize.length >= 2) {
                return videoSize[1];
            }
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{53008, 68, 68, 86, 117, 117, 116, 81, 116, 89, 125, 96, 124}), decrypt_string.decrypt(new int[]{16072, 175, 173, 188, 137, 172, 158, 161, 173, 191, 128, 173, 161, 175, 160, 188, 232, 173, 186, 186, 167, 186}), e);
        }
        return 720;
    }

    /**
     * Reads index 0 of the cached size, with a 1280 fallback under the same conditions as the
     * height.
     */
    @Override
    public int getVideoWidth() {
        try {
            if (videoSize == null) {
                videoSize = getVideoSize();
            }
            if (videoSize != null && videoSize.length >= 2) {
                return videoSize[0];
            }
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{2440, 220, 220, 206, 237, 237, 236, 201, 236, 193, 229, 248, 228}), decrypt_string.decrypt(new int[]{29780, 51, 49, 32, 21, 48, 2, 61, 49, 35, 3, 61, 48, 32, 60, 116, 49, 38, 38, 59, 38}), e);
        }
        return 1280;
    }

    public NativeVideoTsView getVideoView() {
        if (videoViewRef != null) {
            return videoViewRef.get();
        }
        return null;
    }

    public int getVideoMode() {
        return videoMode;
    }

    /**
     * A countdown applies only when the ad info and receiver exist and the sort order is 1 (15
     * seconds) or 2 (30 seconds).
     */
    private boolean shouldCountdown() {
        return adController.getAdInfo() != null && progressReceiver != null && (adController.getAdInfo().getSortOrder() == 1 || adController.getAdInfo().getSortOrder() == 2);
    }

    /**
     * 更新播放进度，并通知剩余的倒计时秒数
     */
    private void updatePlayProgress(long current, long duration) {
        if (!shouldCountdown()) {
            return;
        }
        if (playbackEnded) {
            return;
        }

        long target;
        int order = adController.getAdInfo().getSortOrder();
        if (order == 1) {
            target = 15 * 1000;
        } else if (order == 2) {
            target = 30 * 1000;
        } else {
            target = 0;
        }

        int remain;
        // Example with order 1 and a cap of 15000 ms: duration 60000 and current 4200 give
        // (15000-4200)/1000 = 10; duration 12000 and current 4200 give (12000-4200)/1000 = 7.
        if (duration <= target) {
            remain = (int) ((duration - current) / 1000);
        } else {
            remain = (int) ((target - current) / 1000);
        }
        if (remain < 0) {
            remain = 0;
        }
        // Only changes in the whole-second value are sent, so many progress ticks within one
        // second cause a single callback.
        if (remain == lastPlayedSecond) {
            return;
        }
        lastPlayedSecond = remain;
        // Reaching 0 latches playbackEnded before notifying, so onVideoAdComplete will not send 0
        // again.
        if (lastPlayedSecond == 0) {
            playbackEnded = true;
        }
        progressReceiver.onCountdown(lastPlayedSecond);
    }

    /**
     * Size source by priority: the JsonHook dimensions for enabled type-166 ads, then the
     * secondary resolution when cache time and click area are both 1, then the main video
     * resolution; otherwise null.
     */
    private int[] getVideoSize() {
        int[] newSize = null;
        if (adController.getAdInfo() != null) {
            if (adController.getAdInfo().getAdType() == 166 && JsonHook.isEnabledIn(adController.getAdInfo())) {
                int width = JsonHook.getVideoWidth(adController.getAdInfo());
                int height = JsonHook.getVideoHeight(adController.getAdInfo());
                newSize = new int[]{width, height};
            } else if (adController.getAdInfo().getAdCacheTime() == 1 && adController.getAdInfo().getClickArea() == 1
                    && AdEndCardUtils.getSecondaryInfo(adController.getAdInfo()) != null) {
                newSize = AdEndCardUtils.getSecondaryInfo(adController.getAdInfo()).parseResolution();
            } else {
                if (AdEndCardUtils.getVideoInfo(adController.getAdInfo()) != null) {
                    newSize = AdEndCardUtils.getVideoInfo(adController.getAdInfo()).parseResolution();
                }
            }
        }
        return newSize;
    }

    /**
     * Needs a live container, a live video view, the interaction manager and the view's panel; if
     * any is missing it does nothing and waits to be called again from the other path.
     */
    private void bindPanelContainer() {
        if (containerRef == null) {
            return;
        }

        ViewGroup container = containerRef.get();
        if (container == null) {
            return;
        }

        if (videoViewRef == null) {
            return;
        }
        NativeVideoTsView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }

        AdInteractionManager panel = adController.getInteractionManager();
        if (panel == null) {
            return;
        }

        UGenVideoPanelView generalVideoPanelView = videoView.getGenVideoPanelView();
        if (generalVideoPanelView == null) {
            return;
        }

        // The slot is set on the panel before the panel is bound to the interaction manager and
        // the container is handed to the view.
        generalVideoPanelView.setAdSlot(adSlot);

        panel.bindVideoPanel(generalVideoPanelView);
        videoView.setRegisterContainer(container);
    }

    @Override
    public MultiProcessData getMultiProcessData() {
        return multiProcessState;
    }

    /**
     * Returns null for non-skippable ads; otherwise it returns one cached listener that reports
     * playback events for this ad.
     */
    @Override
    public VideoReportListener getVideoReportListener() {
        if (!AdInfo2.isSkippable(adController.getAdInfo())) {
            return null;
        }

        if (playTracker == null) {
            playTracker = new VideoReportListener() {
                // Elapsed-realtime mark of the play start; a later event that finds it still 0
                // sets it to now, so that event's pause time is close to 0.
                private long startElapsedTime = 0;

                @Override
                public void onPlayStart() {
                    startElapsedTime = SystemClock.elapsedRealtime();
                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    builder.setFirstPlay(true);
                    builder.setAutoReport(true);
                    VideoEventReporter.reportPlayStart(NativeVideoAdView.this, builder);
                }

                @Override
                public void onPlayComplete() {
                    if (startElapsedTime == 0) {
                        this.startElapsedTime = SystemClock.elapsedRealtime();
                    }
                    // The video duration is treated as seconds and scaled to milliseconds; the
                    // cast truncates any fraction.
                    long duration = (long) NativeVideoAdView.this.getVideoDuration() * 1000L;
                    // Pause time is wall time since start minus the media time played, clamped at
                    // 0; for example, a start at 10000, now 25000 and a 12000 ms video give 3000
                    // ms.
                    long timeStamp = SystemClock.elapsedRealtime() - startElapsedTime - duration;
                    if (timeStamp < 0) {
                        timeStamp = 0;
                    }

                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    // Completion reports the position as the full duration.
                    builder.setCurrentPosition(duration);
                    builder.setTotalDuration(duration);
                    builder.setPauseDuration(timeStamp);
                    builder.setEndType(0);
                    builder.setAutoReport(true);
                    VideoEventReporter.reportPlayComplete(NativeVideoAdView.this, builder);
                }

                @Override
                public void onPlayContinue(long position) {
                    if (startElapsedTime == 0) {
                        this.startElapsedTime = SystemClock.elapsedRealtime();
                    }

                    // Same pause estimate as completion, but the player's position is subtracted
                    // instead of the full duration.
                    long timeStamp = SystemClock.elapsedRealtime() - startElapsedTime - position;
                    if (timeStamp < 0) {
                        timeStamp = 0;
                    }
                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    builder.setCurrentPosition(position);
                    builder.setTotalDuration((long) NativeVideoAdView.this.getVideoDuration() * 1000L);
                    builder.setPauseDuration(timeStamp);
                    builder.setAutoReport(true);

                    VideoEventReporter.reportPlayContinue(NativeVideoAdView.this, builder);

                }

                @Override
                public void onPlayBreak(long position) {
                    if (startElapsedTime == 0) {
                        this.startElapsedTime = SystemClock.elapsedRealtime();
                    }

                    long duration = (long) NativeVideoAdView.this.getVideoDuration() * 1000L;
                    long timeStamp = SystemClock.elapsedRealtime() - startElapsedTime - position;
                    if (timeStamp < 0) {
                        timeStamp = 0;
                    }
                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    builder.setCurrentPosition(position);
                    builder.setTotalDuration(duration);
                    builder.setPauseDuration(timeStamp);
                    builder.setBreakType(0);
                    builder.setEndType(0);
                    builder.setAutoReport(true);

                    VideoEventReporter.reportPlayBreak(NativeVideoAdView.this, builder, null);
                }

                @Override
                public void onPlayPause(long position) {
                    if (startElapsedTime == 0) {
                        this.startElapsedTime = SystemClock.elapsedRealtime();
                    }

                    long timeStamp = SystemClock.elapsedRealtime() - startElapsedTime - position;
                    if (timeStamp < 0) {
                        timeStamp = 0;
                    }
                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    builder.setCurrentPosition(position);
                    builder.setTotalDuration((long) NativeVideoAdView.this.getVideoDuration() * 1000L);
                    builder.setPauseDuration(timeStamp);
                    builder.setAutoReport(true);

                    VideoEventReporter.reportPlayPause(NativeVideoAdView.this, builder);
                }

                // Logs the request id, error code and extra code, and adds the size and play URL
                // only when video info exists; it does not touch the start mark.
                @Override
                public void onPlayFailed(int code, int extra) {
                    Map<String, Object> extraMap = new HashMap<>();
                    String reqId = adController.getAdInfo().getReqId();
                    extraMap.put(decrypt_string.decrypt(new int[]{45297, 146, 131, 148, 144, 133, 152, 135, 148, 174, 152, 149}), reqId);
                    extraMap.put(decrypt_string.decrypt(new int[]{28832, 197, 210, 210, 207, 210, 255, 195, 207, 196, 197}), code);
                    extraMap.put(decrypt_string.decrypt(new int[]{49386, 143, 146, 158, 152, 139, 181, 143, 152, 152, 133, 152, 181, 137, 133, 142, 143}), extra);
                    VideoSource source = AdEndCardUtils.getVideoInfo(adController.getAdInfo());
                    if (source != null) {
                        extraMap.put(decrypt_string.decrypt(new int[]{15094, 128, 159, 146, 147, 153, 169, 133, 159, 140, 147}), source.getSize());
                        extraMap.put(decrypt_string.decrypt(new int[]{59153, 103, 120, 117, 116, 126, 78, 99, 116, 98, 126, 125, 100, 101, 120, 126, 127}), source.getPlayUrl());
                    }
                    AdLogger.logEvent(adController.getAdInfo(), AdIdUtils.getAdTypeName(adController.getAdInfo()),
                            decrypt_string.decrypt(new int[]{59355, 171, 183, 186, 162, 132, 168, 175, 186, 169, 175, 132, 190, 169, 169, 180, 169}), extraMap);
                }

                @Override
                public void onPlayError(long position, int code, int extra) {
                    if (startElapsedTime == 0) {
                        this.startElapsedTime = SystemClock.elapsedRealtime();
                    }

                    long itemDuration = (long) NativeVideoAdView.this.getVideoDuration() * 1000L;
                    long timeStamp = SystemClock.elapsedRealtime() - startElapsedTime - position;
                    if (timeStamp < 0) {
                        timeStamp = 0;
                    }
                    PlayEventParams.Builder builder = new PlayEventParams.Builder();
                    builder.setPauseDuration(timeStamp);
                    builder.setTotalDuration(itemDuration);
                    builder.setCurrentPosition(position);
                    builder.setErrorCode(code);
                    builder.setExtraCode(extra);
                    builder.setAutoReport(true);

                    // The error event is reported with a fixed encoded key as its third argument.
                    String jobKey = decrypt_string.decrypt(new int[]{58573, 174, 184, 190, 185, 162, 160, 168, 191, 237, 168, 191, 191, 162, 191});
                    VideoEventReporter.reportPlayError(NativeVideoAdView.this, builder, jobKey);
                }

                @Override
                public void onPlayLoad() {
                    // The load event is always logged; the richer load report follows only when
                    // the ad has video info.
                    String adExtra = decrypt_string.decrypt(new int[]{37093, 131, 128, 128, 129, 186, 132, 144, 145, 138, 186, 149, 137, 132, 156});
                    AdLogger.logEvent(adController.getAdInfo(), AdIdUtils.getAdTypeName(adController.getAdInfo()), adExtra, 0L, 0, null);
                    VideoSource source = AdEndCardUtils.getVideoInfo(adController.getAdInfo());
                    if (source != null) {
                        VideoAdInfo videoAdInfo = AdEndCardUtils.buildPlayItemDefault(4, adController.getAdInfo());
                        videoAdInfo.putExtra(decrypt_string.decrypt(new int[]{58129, 124, 112, 101, 116, 99, 120, 112, 125, 78, 124, 116, 101, 112}), adController.getAdInfo());
                        // This local shadows the adSlot field and reads the slot stored on the ad
                        // info; the image source type defaults to 0 when that slot is absent.
                        AdSlot adSlot = adController.getAdInfo().getAdSlot();
                        Integer temp = 0;
                        if (adSlot != null) {
                            int adImgFromType = adSlot.getImageSourceType();
                            temp = adImgFromType;
                        }
                        videoAdInfo.putExtra(decrypt_string.decrypt(new int[]{7345, 208, 213, 238, 194, 221, 222, 197}), temp);
                        videoAdInfo.setType(-1);
                        VideoEventReporter.reportPlayLoad(adController.getAdInfo(), NativeVideoAdView.this, videoAdInfo);
                    }
                }

                // Yields a URL only when ad info exists, skipShow is 1 and video info exists;
                // supplying one marks playback as started for hasPlayStarted.
                @Override
                public String getVideoUrl() {
                    if (adController.getAdInfo() == null) {
                        return null;
                    }
                    if (adController.getAdInfo().getSkipShow() != 1) {
                        return null;
                    }
                    if (AdEndCardUtils.getVideoInfo(adController.getAdInfo()) == null) {
                        return null;
                    }
                    if (!playStarted) {
                        playStarted = true;
                    }
                    return AdEndCardUtils.getVideoUrl(adController.getAdInfo());
                }
            };
        }
        return playTracker;
    }

    /**
     * Only replaces the weak reference; unlike createVideoView, it neither informs the controller
     * nor binds the panel.
     */
    public void setVideoView(NativeVideoTsView videoView) {
        this.videoViewRef = new WeakReference<>(videoView);
    }

    /**
     * motivate selects the draw-style view; otherwise a standard view keyed by scene is built with
     * all flags false.
     */
    public NativeVideoTsView createVideoView(boolean motivate) {
        NativeVideoTsView videoTsView;
        if (motivate) {
            videoTsView = new NativeDrawVideoTsView(adController.getContext(), adController.getAdInfo());
        } else {
            videoTsView = new NativeVideoTsView(adController.getContext(), adController.getAdInfo(), false, false, AdIdUtils.getTypeKey(scene), false, false);
        }
        this.videoViewRef = new WeakReference<>(videoTsView);

        // The controller gets the same weak reference so both sides see the same view, and it is
        // told about the new view before the panel binding.
        adController.setVideoViewReference(this.videoViewRef);
        adController.onVideoViewCreated();

        bindPanelContainer();
        return videoTsView;
    }

    /**
     * Returns null without ad info or context, the ec-mall view for ec-mall ads, and otherwise a
     * video view only when video can be shown.
     */
    @Override
    public View getAdView() {
        if (adController.getAdInfo() == null || adController.getContext() == null) {
            return null;
        }

        if (EcMallAdUtils.isEcMallAd(adController.getAdInfo())) {
            return getEcMallView();
        }

        NativeVideoTsView videoTsView = null;
        if (canShowVideo()) {
            try {
                // A live existing view is returned at once, without listener rewiring or a new
                // playVideo call.
                if (videoViewRef != null) {
                    videoTsView = videoViewRef.get();
                    if (videoTsView != null) {
                        return videoTsView;
                    }
                }
                videoTsView = createVideoView(false);
                videoTsView.setVideoAdClickListenerTTNativeAd(this);
                videoTsView.setAdCreativeClickListener(new NativeVideoTsView.AdCreativeClickListener() {
                    @Override
                    public void onCreativeClick(View view, int creative) {
                        if (adController.getInteractionManager() != null) {
                            adController.getInteractionManager().onCreativeClick(view, creative);
                        }
                    }
                });

                // Resets the shared progress value to -1 for the view about to be wired.
                AdConfigHolder.getInstance().setVideoProgress(-1L);
                videoTsView.setControllerStatusCallBack(new NativeVideoTsView.ControllerStatusCallBack() {

                    @Override
                    public void onStatusChanged(boolean isCompleted, long totalPlayDuration, long currentPlayPosition, long bufferedPosition, boolean isAutoPlay, boolean isMuted) {
                        if (multiProcessState != null) {
                            multiProcessState.isCompleted = isCompleted;
                            multiProcessState.totalPlayDuration = totalPlayDuration;
                            multiProcessState.currentPlayPosition = currentPlayPosition;
                            multiProcessState.bufferedPosition = bufferedPosition;
                            multiProcessState.isAutoPlay = isAutoPlay;
                            multiProcessState.isMuted = isMuted;
                        }
                    }
                });
                videoTsView.setVideoAdLoadListener(this);
                videoTsView.setVideoAdInteractionListener(this);

                // In scene 5 the slot's own auto-play flag wins when the controller defers to the
                // slot; any other scene uses the controller's setting.
                if (5 == scene) {
                    videoTsView.setIsAutoPlay(adController.isSlotAutoPlay() ? adSlot.isAutoPlay() : adController.isAutoPlay());
                } else {
                    videoTsView.setIsAutoPlay(adController.isAutoPlay());
                }

                videoTsView.setIsQuiet(AdSdkContext.getInstance().isMuted(videoMode));

                AdRenderer.Renderer renderer = adController.getInteractionManager().getRenderer();
                if (renderer != null) {
                    renderer.register(this);
                }
            } catch (Exception e) {
                videoTsView = null;
            }
        }

        // The error reporter is updated on every path that reaches here, including ads that cannot
        // show video.
        ErrorReporter.getInstance().setRequest(adController.getAdInfo()).
                setSampleCount(scene).
                setErrorCount(videoMode);
        // A newly wired view is returned only if playVideo from position 0 reports success;
        // otherwise the caller gets null.
        if (canShowVideo() && videoTsView != null && videoTsView.playVideo(0L, true, false)) {
            return videoTsView;
        } else {
            return null;
        }
    }

    @Override
    public void onVideoError(int percent, int isForceSkip) {
        if (videoStateListener != null) {
            videoStateListener.onVideoError(percent, isForceSkip);
        }
    }

    /**
     * Forwards progress first and then updates the countdown from the same values.
     */
    @Override
    public void onProgressUpdate(long current, long duration) {
        if (videoStateListener != null) {
            videoStateListener.onProgressUpdate(current, duration);
        }
        updatePlayProgress(current, duration);
    }

    /**
     * Non-video ads report 0; the report listener treats the value as seconds and multiplies it by
     * 1000.
     */
    @Override
    public double getVideoDuration() {
        if (AdTypeUtils.isNonVideoAd(adController.getAdInfo())) {
            return 0;
        }
        return AdEndCardUtils.getVideoDuration(adController.getAdInfo());
    }

    @Override
    public void setVideoAdListener(NativeVideoAdListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    public int getScene() {
        return scene;
    }

    /**
     * Until this is set, shouldCountdown is false and no countdown values are sent.
     */
    @Override
    public void setVideoCountdownListener(VideoCountdownListener progressReceiver) {
        this.progressReceiver = progressReceiver;
    }

    @Override
    public void setAdActionListener(AdActionListener actionListener) {
        FeedAdController controller = this.adController;
        if (controller != null) {
            controller.setAdActionListener(actionListener);
        }
    }

    /**
     * 设置网络模式
     */
    private void applyNetworkPolicy(int mode) {
        int networkState = AdSdkContext.getInstance().getAutoPlayPolicy(mode);
        // Any other policy value, or a network check that fails, leaves the controller's existing
        // auto-play flags unchanged.
        if (3 == networkState) {
            adController.setForceAutoPlay(false);
            adController.setAutoPlayEnabled(false);
        } else if (1 == networkState && NetworkUtils.isWifi(adController.getContext())) {
            adController.setForceAutoPlay(false);
            adController.setAutoPlayEnabled(true);
        } else if (2 == networkState) {
            if (NetworkUtils.is4G(adController.getContext()) || NetworkUtils.isWifi(adController.getContext()) || NetworkUtils.is5G(adController.getContext())) {
                adController.setForceAutoPlay(false);
                adController.setAutoPlayEnabled(true);
            }
        } else if (4 == networkState) {
            adController.setForceAutoPlay(true);
        } else if (5 == networkState) {
            if (NetworkUtils.isWifi(adController.getContext()) || NetworkUtils.is5G(adController.getContext())) {
                adController.setAutoPlayEnabled(true);
            }
        }
    }
}
