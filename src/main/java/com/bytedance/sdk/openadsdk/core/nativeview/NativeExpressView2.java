/*
 * Wraps one ad model as a displayable ad: the getters build title, description, icon, image list
 * and logo from the model, each with its own fallback order. Rendering takes one of two paths.
 * When createAdView built an ActivityRenderBridge, startRender drives it through a WindowConfig
 * handler, and the result is stored in renderedFlag, clickedFlag, childView and the rendered size.
 * Otherwise the renderWith* overloads each narrow their arguments into renderWithFourListsAndView,
 * which calls the ExpressContainerRenderer and adds a hidden video view. The InteractManager reads
 * the video controller through videoViewRef, and release tears down the adView, the cache entry,
 * the renderer and the manager, in that order.
 */
package com.bytedance.sdk.openadsdk.core.nativeview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bytedance.sdk.component.adexpress.InteractionEventInfo;
import com.bytedance.sdk.component.utils.CheckUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender;
import com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender;
import com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender;
import com.bytedance.sdk.openadsdk.bridge.api.ActivityRenderBridge;
import com.bytedance.sdk.openadsdk.bridge.api.AdDisplayBridge;
import com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot;
import com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge;
import com.bytedance.sdk.openadsdk.bridge.view.ControlBridge;
import com.bytedance.sdk.openadsdk.bridge.view.DataListBridge;
import com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo;
import com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo;
import com.bytedance.sdk.openadsdk.bridge.api.view.VideoModelBridge;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.ExpressContainerRenderer;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.adconfig.JsonHook;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerRender;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerVideoRender;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.TrackSender;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeUtils;
import com.bytedance.sdk.openadsdk.core.dislike.helper.DislikeBinder;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeDialog;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeInfoAdapter;
import com.bytedance.sdk.openadsdk.core.dislike.ui.DislikeDialogView;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressInteractRender;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressRender;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoRender;
import com.bytedance.sdk.openadsdk.core.renderer.api.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.renderer.api.Renderer;
import com.bytedance.sdk.openadsdk.core.download.control.InteractionRenderer;
import com.bytedance.sdk.openadsdk.core.log.ErrorReporter;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractManager;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.api.proto.bridge.info.MediationBannerInfo;
import com.bytedance.sdk.openadsdk.mediation.binder.proto.bridge.info.MediationViewBinder;
import com.bytedance.sdk.openadsdk.storage.AdPlayerCheck;
import com.bytedance.sdk.openadsdk.render.api.proto.callback.WindowConfig;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeExpressView2 extends AdDisplayBridge {
    private final Context context;
    private final AdInfo2 adModel;
    private final ExpressContainerRenderer renderer;
    private ActivityRenderBridge adView;
    private final InteractManager interactListener;
    private ViewGroup container;
    private AdSlot requestInfo;
    private int adType;
    private View childView;
    private float renderedWidth;
    private float renderedHeight;
    /**
     * Set once either render callback fires, success or failure; after that renderAd replays the
     * stored result to expressListener instead of rendering again.
     */
    private AtomicBoolean renderedFlag = new AtomicBoolean(false);
    private ControlBridge dislikeDialogHelper;
    private DislikeInfo dislikeDialog;
    private boolean priceReported = false;
    private ExpressRenderSender expressListener;
    private final boolean videoEnabled;
    /**
     * Set only in onRenderSuccess. Once true, the renderWith* methods accept a null container or
     * list, skip renderer.render and reattach childView, and getDislikeInfo(Activity) hands off to
     * the adView.
     */
    private AtomicBoolean clickedFlag = new AtomicBoolean(false);
    /**
     * Zero means not yet loaded; shouldUseCustomLayout fills it with the slot id on first use.
     * startRender passes it to ErrorReporter, so it is still zero there if no renderWith* call ran
     * first.
     */
    private int feedbackType;
    private boolean labeledPriceReported = false;
    /**
     * Set by setAutoPlayFlag. For ad type 5 only, true makes attachVideoView take auto-play from
     * the request slot instead of the autoPlay field.
     */
    private boolean closeEnabled = false;
    private boolean autoPlay = true;
    private AdInteractionSender renderListener;
    /**
     * Held weakly, so the video view can be collected. Every reader checks both the reference and
     * its target for null.
     */
    private WeakReference<NativeVideoTsView> videoViewRef = null;
    private TextView logoTextView;
    /**
     * Separate from renderListener: this one comes from setRenderCallback, is passed to
     * renderer.render, and turns on the ControlBridge callbacks. renderListener is replaced on
     * each renderWithFourListsAndView call and receives show and click events.
     */
    private AdInteractionSender renderCallback = null;

    /**
     * A null context falls back to the SDK-wide context. The field assignments must come before
     * createAdView, because that method reads adModel, adType, requestInfo and context from the
     * fields rather than from its parameters.
     */
    public NativeExpressView2(Context context, AdInfo2 adInfo, int adType, AdSlot adSlot, boolean videoEnabled) {
        CheckUtils.checkNotNull(adInfo, decrypt_string.decrypt(new int[]{21246, 147, 159, 138, 155, 140, 151, 159, 146, 179, 155, 138, 159, 72947, 119299, 72900, 144, 139, 146, 146}));
        this.videoEnabled = videoEnabled;
        this.adModel = adInfo;
        if (context == null) {
            this.context = AdSdkContext.getContext();
        } else {
            this.context = context;
        }
        this.adType = adType;
        this.requestInfo = adSlot;
        // The renderer is keyed with the type name from getTypeName; for example adType 5 and any
        // unlisted type share the same default name.
        this.renderer = new ExpressContainerRenderer(this.context, this, adInfo, getTypeName(adType));
        this.renderer.setAdType(adType);
        // Null unless the model and adType match one of the cases in createAdView; much of the
        // class branches on whether this is null.
        this.adView = createAdView(adInfo);
        // Forwards playable-widget interactions: clicks go to renderListener, and touch events go
        // to the renderer.
        this.interactListener = new InteractManager(adInfo, new InteractCallback() {

            @Override
            public void onInteractClick(View view) {
                if (renderListener != null) {
                    renderListener.notifyAdClicked(view, NativeExpressView2.this);
                }
            }

            @Override
            public void onInteractEvent(View view, int i, InteractionEventInfo info) {
                // Only ClickInfo events carry coordinates. Any other InteractionEventInfo reaches
                // the renderer with null event data.
                EventData2 eventData = null;
                if (info instanceof ClickInfo) {
                    ClickInfo clickInfo = (ClickInfo) info;
                    EventData2 eventData2 = new EventData2();
                    // Copies the press and release points, the view size and the scale one to one,
                    // so the renderer gets the exact geometry of the click.
                    eventData2.setDownX(clickInfo.downX);
                    eventData2.setDownY(clickInfo.downY);
                    eventData2.setUpX(clickInfo.upX);
                    eventData2.setUpY(clickInfo.upY);
                    eventData2.setWidth(clickInfo.width);
                    eventData2.setHeight(clickInfo.height);
                    eventData2.setScale(clickInfo.scale);
                    eventData = eventData2;
                }
                renderer.dispatchInteractEvent(view, eventData);
            }

            @Override
            public VideoController getVideoController() {
                // Returns null when no video view was registered or the weak reference has already
                // been cleared.
                if (videoViewRef != null) {
                    NativeVideoTsView nativeVideoTsView = videoViewRef.get();
                    if (nativeVideoTsView != null) {
                        return nativeVideoTsView.getNativeVideoController();
                    }
                }
                return null;
            }

            @Override
            public void onLayoutChanged(ViewGroup container) {
            }

        });
    }


    /**
     * Moves the stored rendered view into the current container. Does nothing unless container,
     * adView and childView are all set.
     */
    private void attachChildView() {
        if (this.container != null && this.adView != null && this.childView != null) {
            this.container.removeAllViews();
            // A view can have only one parent, so the old parent is emptied before adding. Note
            // this removes all of that parent's children, not only childView.
            if (this.childView.getParent() != null) {
                ((ViewGroup) this.childView.getParent()).removeAllViews();
            }
            this.container.addView(this.childView);
        }
    }

    /**
     * True only when the settings switch for this ad's slot id equals 1. A missing model or slot
     * type 5 gives false without reading settings.
     */
    private boolean shouldUseCustomLayout() {
        boolean result = false;
        if (this.adModel == null) {
            return false;
        }
        if (this.adModel.getAdSlotType() == 5) {
            return false;
        }
        // The slot id is looked up once and cached in feedbackType; if the lookup itself returns
        // 0, it is repeated on the next call.
        if (this.feedbackType == 0) {
            this.feedbackType = AdIdUtils.getSlotId(this.adModel);
        }
        if (AdSdkContext.getSettings().getSwitchFlag(this.feedbackType) == 1) {
            result = true;
        }
        return result;
    }

    /**
     * Without an adView there is nothing to render here, so the container is reported at once with
     * the requested express size and false.
     */
    private void renderAd() {
        if (this.adView == null) {
            if (this.expressListener != null) {
                this.expressListener.notifyRenderSuccess(this.container, this.requestInfo.getExpressWidth(), this.requestInfo.getExpressHeight(), false);
            }
            return;
        }
        // Already rendered: report the cached result instead of rendering again
        if (this.renderedFlag.get()) {
            if (this.expressListener != null) {
                this.expressListener.notifyRenderSuccess(this.childView, this.renderedWidth, this.renderedHeight, this.clickedFlag.get());
                return;
            }
        }
        // The handler is installed before onAttach so that the render callbacks triggered by
        // attaching find it in place.
        this.adView.applyHandler(new WindowConfig(null) {

            @Override
            public void onAdShow(View view, int i) {
                // Also resumes the current playable widget, so it only runs while the ad is on
                // screen.
                if (renderListener != null) {
                    renderListener.notifyAdShow(NativeExpressView2.this);
                }
                if (interactListener != null && interactListener.getCurrentView() != null) {
                    interactListener.getCurrentView().resume();
                }
            }

            @Override
            public void onAdClicked(View view, int i) {
                if (renderListener != null) {
                    renderListener.notifyAdClicked(view, NativeExpressView2.this);
                }
            }

            // A failure still counts as rendered: the container and the requested size are stored
            // and reported through notifyRenderSuccess, with false as the last argument so the
            // listener can tell it apart from a real success.
            @Override
            public void onRenderFail(View view, String str, int i) {
                renderedFlag.set(true);
                childView = container;
                // requestInfo must be non-null here and in the no-adView branch above; nothing in
                // this class checks it.
                renderedWidth = requestInfo.getExpressWidth();
                renderedHeight = requestInfo.getExpressHeight();
                if (expressListener != null) {
                    expressListener.notifyRenderSuccess(container, requestInfo.getExpressWidth(), requestInfo.getExpressHeight(), false);
                }
            }

            // Stores the rendered view and its measured size for later replays and for
            // attachChildView, and sets clickedFlag, which changes how the renderWith* methods
            // behave from then on.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                renderedFlag.set(true);
                clickedFlag.set(true);
                childView = view;
                renderedWidth = width;
                renderedHeight = height;
                if (expressListener != null) {
                    expressListener.notifyRenderSuccess(view, width, height, true);
                }
            }
        });
        // Starts the adView's render; its result arrives through the handler above.
        this.adView.onAttach();
    }

    public AdInfo2 getAdModel() {
        return this.adModel;
    }

    /**
     * Returns -1 when there is no model; otherwise the model's ad type.
     */
    @Override
    public int getDisplayStyle() {
        if (this.adModel == null) {
            return -1;
        }
        return this.adModel.getAdType();
    }

    /**
     * Returns the model's slot type, or -1 without a model; slot type 4 is treated as video by
     * getNativeVideoModel and getControlBridge.
     */
    @Override
    public int getInteractionType() {
        if (this.adModel == null) {
            return -1;
        }
        return this.adModel.getAdSlotType();
    }

    @Override
    public VideoModelBridge getAdVideo() {
        return getNativeVideoModel();
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Does not check the model for null. Returns 0 when the model has no report info.
     */
    @Override
    public int getMaxCount() {
        if (this.adModel.getReportInfo() != null) {
            return this.adModel.getReportInfo().getMaxCount();
        }
        return 0;
    }

    @Override
    public Map<String, Object> getExtraMap() {
        if (this.adModel != null) {
            return this.adModel.getExtraMap();
        }
        return null;
    }

    /**
     * Returns the model's playable URL; getTitle uses it as one of its fallbacks.
     */
    @Override
    public String getTitleFromModel() {
        return this.adModel.getPlayableUrl();
    }

    /**
     * Video-reportable ads take their size and URL from the JSON hook, other ads take them from
     * the main image. When the source is empty, a zero-size entry with a fixed placeholder string
     * is returned instead of null.
     */
    @Override
    public ImageInfo getImageInfo() {
        if (VideoAdChecker.canReport(this.adModel)) {
            if (TextUtils.isEmpty(JsonHook.getVideoUrl(this.adModel))) {
                return AdMaterial.createImageInfo(0, 0, decrypt_string.decrypt(new int[]{41816}), 0.0d);
            }
            return AdMaterial.createImageInfo(JsonHook.getVideoHeight(this.adModel), JsonHook.getVideoWidth(this.adModel), JsonHook.getVideoUrl(this.adModel), 0.0d);
        } else if (this.adModel.getMainImage() == null) {
            return AdMaterial.createImageInfo(0, 0, decrypt_string.decrypt(new int[]{41816}), 0.0d);
        } else {
            return AdMaterial.toImageInfo(this.adModel.getMainImage());
        }
    }

    /**
     * Returns a new list each call, empty rather than null when the model has no images. Entries
     * whose conversion gives null are dropped.
     */
    @Override
    public List<ImageInfo> getImageList() {
        List<ImageInfo> list = new ArrayList<>();
        if (this.adModel.getImageList() != null && !this.adModel.getImageList().isEmpty()) {
            for (AdMaterial material : this.adModel.getImageList()) {
                ImageInfo imageInfo = AdMaterial.toImageInfo(material);
                if (imageInfo != null) {
                    list.add(imageInfo);
                }
            }
        }
        return list;
    }

    public boolean isCloseEnabled() {
        return this.closeEnabled;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * Only slot type 4 yields a video model; each call wraps the model in a new AdInfoHeaders.
     */
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfoHeaders getNativeVideoModel() {
        if (this.adModel != null && this.adModel.getAdSlotType() == 4) {
            return new com.bytedance.sdk.openadsdk.core.adconfig.AdInfoHeaders(this.adModel);
        }
        return null;
    }

    public ExpressContainerRenderer getTemplate() {
        return this.renderer;
    }

    /**
     * Sets the dislike data's group key to this ad type's name on every call before wrapping it,
     * so the shared model object is changed as a side effect.
     */
    @Override
    public DataListBridge getDislikeModel() {
        if (this.adModel == null || this.adModel.getDislikeDialog() == null) {
            return null;
        }
        this.adModel.getDislikeDialog().setGroupKey(getTypeName(this.adType));
        return new DislikeInfoAdapter(this.adModel.getDislikeDialog());
    }

    /**
     * Video-reportable ads use the JSON hook title first. After that the settings flag picks the
     * order. With title-first the order is native URL, then event name, then playable URL;
     * otherwise it is event name, playable URL, native URL. For example, title-first with an empty
     * native URL and event name "Sale" gives "Sale". If every candidate is empty, a fixed string
     * is returned.
     */
    @Override
    public String getTitle() {
        if (this.adModel == null) {
            return decrypt_string.decrypt(new int[]{17497});
        }

        if (VideoAdChecker.canReport(this.adModel) && !TextUtils.isEmpty(JsonHook.getTitle(this.adModel))) {
            return JsonHook.getTitle(this.adModel);
        }

        if (AdSdkContext.getSettings().isTitleFirst()) {
            if (!TextUtils.isEmpty(this.adModel.getNativeUrl())) {
                return this.adModel.getNativeUrl();
            }
            if (this.adModel.getReportInfo() != null && !TextUtils.isEmpty(this.adModel.getReportInfo().getEventName())) {
                return this.adModel.getReportInfo().getEventName();
            }
            if (!TextUtils.isEmpty(getTitleFromModel())) {
                return getTitleFromModel();
            }
        } else {
            if (this.adModel.getReportInfo() != null && !TextUtils.isEmpty(this.adModel.getReportInfo().getEventName())) {
                return this.adModel.getReportInfo().getEventName();
            }
            if (!TextUtils.isEmpty(getTitleFromModel())) {
                return getTitleFromModel();
            }
            if (!TextUtils.isEmpty(this.adModel.getNativeUrl())) {
                return this.adModel.getNativeUrl();
            }
        }
        return decrypt_string.decrypt(new int[]{17497});
    }

    /**
     * Same pattern as getTitle: the JSON hook slot id comes first for video-reportable ads. Then
     * title-first tries app name before native URL, and the other mode tries them in reverse,
     * ending in a fixed string.
     */
    @Override
    public String getDescription() {
        if (this.adModel == null) {
            return decrypt_string.decrypt(new int[]{707});
        }

        if (VideoAdChecker.canReport(this.adModel) && !TextUtils.isEmpty(JsonHook.getSlotId(this.adModel))) {
            return JsonHook.getSlotId(this.adModel);
        }

        if (AdSdkContext.getSettings().isTitleFirst()) {
            if (!TextUtils.isEmpty(this.adModel.getAppName())) {
                return this.adModel.getAppName();
            }
            if (!TextUtils.isEmpty(this.adModel.getNativeUrl())) {
                return this.adModel.getNativeUrl();
            }
        } else {
            if (!TextUtils.isEmpty(this.adModel.getNativeUrl())) {
                return this.adModel.getNativeUrl();
            }
            if (!TextUtils.isEmpty(this.adModel.getAppName())) {
                return this.adModel.getAppName();
            }
        }

        return decrypt_string.decrypt(new int[]{707});
    }

    /**
     * Returns null once an adView has rendered. Otherwise one bridge is built on first call and
     * cached, but only for slot type 4 with a renderer; other ads get null.
     */
    @Override
    public ControlBridge getControlBridge() {
        if (this.adView != null && this.renderedFlag.get()) {
            return null;
        }
        boolean isVideoType = this.adModel != null && this.adModel.getAdSlotType() == 4;
        if (this.dislikeDialogHelper == null && this.renderer != null && isVideoType) {
            this.dislikeDialogHelper = new ControlBridge() {

                // Both callbacks do nothing until setRenderCallback has supplied a callback, and
                // both act on the renderer that is current at call time.
                @Override
                public void onStop() {
                    if (renderCallback != null) {
                        Renderer renderer2 = renderer.getCurrentRenderer();
                        if (renderer2 != null) {
                            renderer2.stop();
                        }
                    }
                }

                @Override
                public void onStart() {
                    if (renderCallback != null) {
                        Renderer renderer2 = renderer.getCurrentRenderer();
                        if (renderer2 instanceof InteractionRenderer) {
                            // The event is logged only for interact types 1, 4, 6 and 7. It
                            // carries the screen density, density dpi and scaled density in the
                            // metrics, plus an extra map with a single entry.
                            int interactType = ((InteractionRenderer) renderer2).getInteractType();
                            if (1 == interactType || 4 == interactType || 6 == interactType || 7 == interactType) {

                                Map<String, Object> extra = new HashMap<>();
                                extra.put(decrypt_string.decrypt(new int[]{50423, 147, 152, 128, 153, 155, 152, 150, 147, 132, 131, 150, 131, 130, 132, 148, 152, 153, 131, 133, 152, 155, 155, 146, 133, 168, 131, 142, 135, 146}), 1);

                                String trackName = getTypeName(adType);
                                AdMetrics eventData = new AdMetrics.Builder().setPressure(DisplayUtils.getDensity(context)).setClickType(DisplayUtils.getDensityDpi(context)).setPosition(DisplayUtils.getScaledDensity(context)).build();

                                AdLogger.logEvent(decrypt_string.decrypt(new int[]{14139, 88, 87, 82, 88, 80}), adModel, eventData, trackName, true, extra, 1, false);
                            }
                        }
                        // Marks the renderer as started and hands it the model serialized as JSON,
                        // for every renderer type, not only interaction renderers.
                        if (renderer2 != null) {
                            renderer2.setStarted(true);
                            renderer2.setPayload(AdInfo2.buildJsonSafely(adModel));
                        }
                    }
                }

            };
        }

        return this.dislikeDialogHelper;
    }

    /**
     * Starts the adView render path, then records this request with ErrorReporter, using adType
     * and the cached slot id.
     */
    @Override
    public void startRender() {
        renderAd();
        ErrorReporter.getInstance().setRequest(this.adModel).setSampleCount(this.adType).setErrorCount(this.feedbackType);
    }

    /**
     * Three sources in order: the JSON hook image for video-reportable ads, the primary end-card
     * video when one exists, else a zero-size entry with a fixed placeholder string.
     */
    @Override
    public ImageInfo getIconInfo() {

        if (this.adModel == null) {
            return AdMaterial.createImageInfo(0, 0, decrypt_string.decrypt(new int[]{166}), 0.0d);
        }

        if (VideoAdChecker.canReport(this.adModel)) {
            if (TextUtils.isEmpty(JsonHook.getImageUrl(this.adModel))) {
                return AdMaterial.createImageInfo(0, 0, decrypt_string.decrypt(new int[]{166}), 0.0d);
            }
            return AdMaterial.createImageInfo(JsonHook.getFileSize(this.adModel), JsonHook.getPlayDuration(this.adModel), JsonHook.getImageUrl(this.adModel), 0.0d);
        } else if (AdEndCardUtils.getOrCreatePrimary(this.adModel) != null) {
            String videoPath = AdEndCardUtils.getVideoPath(this.adModel);
            return AdMaterial.createImageInfo(AdEndCardUtils.getVideoWidth(this.adModel), AdEndCardUtils.getVideoBitrate(this.adModel), videoPath, 0.0d);
        } else {
            return AdMaterial.createImageInfo(0, 0, decrypt_string.decrypt(new int[]{166}), 0.0d);
        }
    }

    /**
     * Reads the minimum count from report info, or 0 when there is none; the model itself is not
     * null-checked.
     */
    @Override
    public int getDrawableCount() {
        if (this.adModel.getReportInfo() != null) {
            return this.adModel.getReportInfo().getMinCount();
        }
        return 0;
    }

    /**
     * Returns the model's ad unit id.
     */
    @Override
    public String getAppLink() {
        return this.adModel.getAdUnitId();
    }

    /**
     * Points the video view, if still alive, and the renderer at the current playable widget. Then
     * asks the manager to show the playable in the container, passing null when there is no video
     * view.
     */
    public void bindListeners() {
        NativeVideoTsView nativeVideoTsView;
        if (this.videoViewRef == null || this.videoViewRef.get() == null) {
            nativeVideoTsView = null;
        } else {
            nativeVideoTsView = this.videoViewRef.get();
            nativeVideoTsView.setEasyPlayableEventSender(this.interactListener.getCurrentView());
        }
        if (this.renderer != null) {
            this.renderer.setWidgetSender(this.interactListener.getCurrentView());

        }

        this.interactListener.showPlayable(this.container, nativeVideoTsView);
    }

    /**
     * Without a model or with an empty page tag, a bundled drawable found by resource name is
     * decoded. Otherwise one reusable TextView is styled with the tag and captured as a bitmap.
     */
    @Override
    public Bitmap getLogoBitmap() {
        String pageTag;

        if (this.adModel == null) {
            return BitmapFactory.decodeResource(this.context.getResources(), ResourceUtils.getDrawableId(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{47614, 138, 138, 161, 159, 154, 161, 146, 145, 153, 145, 161, 144, 155, 137})));
        }

        pageTag = this.adModel.getPageTag();
        if (TextUtils.isEmpty(pageTag)) {
            return BitmapFactory.decodeResource(this.context.getResources(), ResourceUtils.getDrawableId(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{47614, 138, 138, 161, 159, 154, 161, 146, 145, 153, 145, 161, 144, 155, 137})));
        }

        if (this.logoTextView == null) {
            // Created once with the SDK context and wrap-content size, then restyled on each call,
            // so repeated calls reuse the same view.
            this.logoTextView = new TextView(AdSdkContext.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.logoTextView.setLayoutParams(layoutParams);
        }
        com.bytedance.sdk.openadsdk.core.cache.DisplayUtils.setTagStyle(this.logoTextView, pageTag, AdSdkContext.getContext());
        return com.bytedance.sdk.openadsdk.core.cache.DisplayUtils.captureView(this.logoTextView);
    }

    /**
     * Reads the column count from report info, or 0 when there is none.
     */
    @Override
    public int getMaterialType() {
        if (this.adModel.getReportInfo() != null) {
            return this.adModel.getReportInfo().getColumnCount();
        }
        return 0;
    }

    /**
     * Detaches the adView, drops the cache entry that setRenderBridge added, then releases the
     * renderer and the interact manager.
     */
    @Override
    public void release() {
        if (this.adView != null) {
            this.adView.onDetach();
        }
        if (this.adModel != null) {
            AdRequestCache.remove(this.adModel.getUniqueId());
        }
        if (this.renderer != null) {
            this.renderer.release();
        }
        this.interactListener.release();
    }

    /**
     * Searches only the direct children of the group, not nested views. A child matches only if
     * its tag equals a fixed string and it is a NativeVideoTsView.
     */
    private NativeVideoTsView findVideoView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            Object tag = childAt.getTag();
            if (decrypt_string.decrypt(new int[]{57492, 245, 240, 251, 203, 224, 245, 243}).equals(tag) && (childAt instanceof NativeVideoTsView)) {
                return (NativeVideoTsView) childAt;
            }
        }
        return null;
    }

    /**
     * Wraps the single view in a one-item list and forwards it as the clickable list; the
     * container null check is skipped once clickedFlag is set.
     */
    @Override
    public void renderWithView(ViewGroup viewGroup, View view, AdInteractionSender interactionSender) {
        CheckUtils.checkArgument(viewGroup != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{58447, 44, 32, 33, 59, 46, 38, 33, 42, 61, 109122, 91314, 109173, 33, 58, 35, 35}));
        CheckUtils.checkArgument(view != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{18062, 237, 226, 231, 237, 229, 216, 231, 235, 249, 67715, 116339, 67764, 224, 251, 226, 226}));
        this.container = viewGroup;
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(view);
        renderWithLists(viewGroup, arrayList, null, interactionSender);
    }

    /**
     * Uses the ad's own context when it is an Activity that is not finishing, otherwise the given
     * activity, which may itself be null. The view is stored in dislikeDialog and later shown by
     * renderWithFourListsAndView.
     */
    private void createDislikeDialog(Activity activity) {
        // Prefer the ad's own activity while it is still alive
        Context dialogContext = activity;
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
            dialogContext = this.context;
        }
        this.dislikeDialog = new DislikeDialogView(dialogContext, this.adModel.getDislikeDialog(), getTypeName(this.adType), false);
        DislikeUtils.bind(dialogContext, (DislikeDialogView) this.dislikeDialog, this.adModel);
    }

    /**
     * A null activity is ignored; otherwise the renderer is bound to it.
     */
    @Override
    public void setActivity(Activity activity) {
        if (activity != null) {
            this.renderer.bindActivity(activity);
        }
    }

    @Override
    public MediationBannerInfo getMediationInfo() {
        return new MediationNativeManagerDefault();
    }

    @Override
    public void onActivityChanged(Activity activity) {
        if (this.adView != null) {
            this.adView.setActivity(activity);
        }
    }

    /**
     * The dislike data is bound only once the dialog's decor view is attached to a window, so the
     * location is applied to a live window.
     */
    @Override
    public void bindDialog(Dialog dialog, int[] location) {
        if (this.adView != null) {
            this.adView.bindDialog(dialog, location);
        }
        // Any Throwable thrown while registering the listener, for example by a dialog with no
        // window, is caught and ignored, so bindDialog itself does not fail.
        try {
            dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {
                    DislikeDialog dislikeDialog = adModel != null ? adModel.getDislikeDialog() : null;
                    if (dislikeDialog != null) {
                        DislikeBinder.bind(dislikeDialog, dialog, location);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }

            });
        } catch (Throwable e) {

        }
    }


    /**
     * Reports to the task executor whether creative views were supplied for this ad type.
     */
    private void recordVideoPlay(boolean hasCreativeViews) {
        TaskExecutor.getInstance().reportSlotFlag(this.adType, this.adModel, hasCreativeViews);
    }

    /**
     * Forwards to renderWithListsAndView with no extra view. The last check requires a non-empty
     * clickable list even after a successful render.
     */
    @Override
    public void renderWithLists(ViewGroup container, List<View> list, List<View> list2, AdInteractionSender renderListener) {
        CheckUtils.checkArgument(container != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{36943, 44, 32, 33, 59, 46, 38, 33, 42, 61, 122434, 69810, 122485, 33, 58, 35, 35}));
        CheckUtils.checkArgument(list != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{50798, 13, 2, 7, 13, 5, 56, 7, 11, 25, 100451, 83603, 100436, 0, 27, 2, 2}));
        CheckUtils.checkArgument(list != null && list.size() > 0, decrypt_string.decrypt(new int[]{49504, 3, 12, 9, 3, 11, 54, 9, 5, 23, 19, 107536, 86191, 106149, 88347, 104519, 102382, 113193, 102382, 81}));
        this.container = container;
        renderWithListsAndView(container, list, list2, null, renderListener);
    }

    /**
     * Despite its name, this sets closeEnabled, which attachVideoView reads for ad type 5.
     */
    public void setAutoPlayFlag(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    @Override
    public void setPrice(Double priceDouble) {
        if (renderer != null) {
            renderer.setPrice(priceDouble);
        }
    }

    /**
     * Forwards with a null first list, so the clickable and creative lists move to the second and
     * third positions.
     */
    @Override
    public void renderWithListsAndView(ViewGroup container, List<View> list, List<View> list2, View view, AdInteractionSender interactionSender) {
        CheckUtils.checkArgument(container != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{16544, 195, 207, 206, 212, 193, 201, 206, 197, 210, 69293, 114781, 69274, 206, 213, 204, 204}));
        CheckUtils.checkArgument(list != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{9565, 62, 49, 52, 62, 54, 11, 52, 56, 42, 93008, 107936, 93031, 51, 40, 49, 49}));
        CheckUtils.checkArgument(list != null && list.size() > 0, decrypt_string.decrypt(new int[]{16313, 218, 213, 208, 218, 210, 239, 208, 220, 206, 202, 88777, 110198, 90236, 108482, 91806, 94519, 83184, 94519, 136}));
        this.container = container;
        renderWithThreeListsAndView(container, null, list, list2, view, interactionSender);
    }

    /**
     * Adds a null fourth list. The full chain is: renderWithLists(c, a, b, s) becomes
     * renderWithListsAndView(c, a, b, null, s), then renderWithThreeListsAndView(c, null, a, b,
     * null, s), then renderWithFourListsAndView(c, null, a, b, null, null, s).
     */
    @Override
    public void renderWithThreeListsAndView(ViewGroup container, List<View> list, List<View> list2, List<View> list3, View view, AdInteractionSender interactionSender) {
        CheckUtils.checkArgument(container != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{63258, 121, 117, 116, 110, 123, 115, 116, 127, 104, 112919, 96231, 112928, 116, 111, 118, 118}));
        CheckUtils.checkArgument(list2 != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{40998, 69, 74, 79, 69, 77, 112, 79, 67, 81, 126507, 73947, 126492, 72, 83, 74, 74}));
        CheckUtils.checkArgument(list2 != null && list2.size() > 0, decrypt_string.decrypt(new int[]{51805, 62, 49, 52, 62, 54, 11, 52, 56, 42, 46, 110381, 88978, 103832, 86566, 103290, 99539, 110868, 99539, 108}));
        this.container = container;
        renderWithFourListsAndView(container, list, list2, list3, null, view, interactionSender);
    }

    /**
     * The end of every renderWith* overload. It stores the container and listener, picks the
     * creative views, then either reattaches a finished render or runs the renderer. It then shows
     * any dislike view and binds the playable widget last, so the video view exists by then.
     */
    @Override
    public void renderWithFourListsAndView(ViewGroup container, List<View> list, List<View> list2, List<View> list3, List<View> list4, View view, AdInteractionSender interactionSender) {
        CheckUtils.checkArgument(container != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{10945, 162, 174, 175, 181, 160, 168, 175, 164, 179, 91340, 109116, 91387, 175, 180, 173, 173}));
        CheckUtils.checkArgument(list2 != null || this.clickedFlag.get(), decrypt_string.decrypt(new int[]{31418, 217, 214, 211, 217, 209, 236, 211, 223, 205, 79031, 129607, 78976, 212, 207, 214, 214}));
        CheckUtils.checkArgument(list2 != null && list2.size() > 0, decrypt_string.decrypt(new int[]{35091, 112, 127, 122, 112, 120, 69, 122, 118, 100, 96, 126051, 71900, 120534, 69992, 118836, 116637, 127578, 116637, 34}));
        this.container = container;
        this.renderListener = interactionSender;
        // An empty or null third list counts as no creative views.
        recordVideoPlay(list3 != null && list3.size() > 0);
        // With the custom layout switch on, the clickable and creative views are merged and all
        // passed as creatives. For example, 2 clickable and 1 creative view give 3. With the
        // switch off, only the third list is passed.
        List<View> mergeViewLists = shouldUseCustomLayout() ? mergeViewLists(list2, list3) : list3;
        // After a successful render, only ad types 5, 1 and 9 move childView into the new
        // container; other types keep their current layout.
        if (this.clickedFlag.get() && (this.adType == 5 || this.adType == 1 || this.adType == 9)) {
            attachChildView();
        }
        // Before a successful render, the renderer builds the ad, and attachVideoView then adds or
        // updates the hidden video view in the same container.
        if (!this.clickedFlag.get()) {
            this.renderer.render(container, list, list2, mergeViewLists, list4, view, interactionSender, this.renderCallback);
            attachVideoView(container);
        }
        if (this.dislikeDialog instanceof DislikeDialogView) {
            ((DislikeDialogView) this.dislikeDialog).show(this.container);
        }

        bindListeners();
    }

    /**
     * Returns a new list with the first list's views before the second's. A null or empty list
     * adds nothing, so two nulls give an empty list.
     */
    private List<View> mergeViewLists(List<View> first, List<View> second) {

        List<View> linkedList = new LinkedList<>();

        if (first != null && !first.isEmpty()) {
            int size = first.size();
            for (int i = 0; i < size; i++) {
                linkedList.add(first.get(i));
            }
        }
        if (second != null && !second.isEmpty()) {
            int size = second.size();
            for (int i = 0; i < size; i++) {
                linkedList.add(second.get(i));
            }
        }
        return linkedList;
    }

    public void setVideoViewRef(WeakReference<NativeVideoTsView> weakReference) {
        this.videoViewRef = weakReference;
    }

    /**
     * Stops early when there is no container, video is turned off for this instance, or the player
     * check rejects the model.
     */
    public void attachVideoView(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (!this.videoEnabled) {
            return;
        }
        if (!AdPlayerCheck.canPlay(this.adModel)) {
            return;
        }
        // An existing tagged video view is reused and only its auto-play setting is updated, so
        // repeated renders do not stack video views.
        NativeVideoTsView findVideoView = findVideoView(container);
        if (findVideoView != null) {
            // For ad type 5 with closeEnabled set, auto-play comes from the request slot; every
            // other case uses the autoPlay field.
            if (5 == this.adType) {
                findVideoView.setIsAutoPlay(this.closeEnabled ? this.requestInfo.isAutoPlay() : this.autoPlay);
            } else {
                findVideoView.setIsAutoPlay(this.autoPlay);
            }
        } else {
            // Creates a new video view keyed by this ad type, tags it with a fixed string, and
            // adds it to the container at zero by zero size, so it is not visible in the layout.
            NativeVideoTsView nativeVideoTsView = new NativeVideoTsView(this.context, this.adModel, false, false, AdIdUtils.getTypeKey(this.adType), false, false);
            if (5 == this.adType) {
                nativeVideoTsView.setIsAutoPlay(this.closeEnabled ? this.requestInfo.isAutoPlay() : this.autoPlay);
            } else {
                nativeVideoTsView.setIsAutoPlay(this.autoPlay);
            }
            nativeVideoTsView.setTag(decrypt_string.decrypt(new int[]{38882, 131, 134, 141, 189, 150, 131, 133}));
            nativeVideoTsView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            container.addView(nativeVideoTsView);
        }
    }

    /**
     * Builds a download listener for the model from the bridge and gives it to the renderer. The
     * bridge is also passed to the adView when there is one.
     */
    @Override
    public void setAdViewBridge(AdViewBridge viewBridge) {
        CheckUtils.checkNotNull(viewBridge, decrypt_string.decrypt(new int[]{36112, 116, 127, 103, 126, 124, 127, 113, 116, 92, 121, 99, 100, 117, 126, 117, 98, 115485, 69101, 115498, 126, 101, 124, 124}));
        DownloadEventListener downloadListener = DownloadEventListener.FACTORY.create(viewBridge, this.adModel);
        this.renderer.setDownloadListener(downloadListener);
        if (this.adView != null) {
            this.adView.applyViewBridge(viewBridge);
        }
    }

    /**
     * After a successful adView render, the adView supplies the dislike info. Otherwise a dialog
     * view is built on first call and reused after that.
     */
    @Override
    public DislikeInfo getDislikeInfo(Activity activity) {
        if (this.adView != null && this.clickedFlag.get()) {
            return this.adView.getDislikeInfo(activity);
        }
        if (this.dislikeDialog == null) {
            createDislikeDialog(activity);
        }
        return this.dislikeDialog;
    }

    /**
     * A null dialog throws IllegalArgumentException. The returned object can only show the dialog,
     * and only while its context is an Activity that is not finishing. Its other methods do
     * nothing, and isDismissible returns false.
     */
    @Override
    public DislikeInfo getDislikeInfo(Dialog dialog, int[] location) {
        if (dialog == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{38883, 135, 138, 130, 143, 140, 132, 195, 138, 144, 195, 141, 150, 143, 143, 207, 195, 147, 143, 134, 130, 144, 134, 195, 128, 139, 134, 128, 136}));
        }
        DislikeBinder.bind(this.adModel.getDislikeDialog(), dialog, location);
        return new DislikeInfo() {

            @Override
            public void show() {
                if (dialog.getContext() instanceof Activity && !((Activity) dialog.getContext()).isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public void dismiss() {
            }


            @Override
            public boolean isDismissible() {
                return false;
            }


            @Override
            public void setSender(DislikeBridgeSender dialogListener) {
            }


            @Override
            public void setTitle(String title) {
            }

        };
    }

    /**
     * Must be set before startRender for the render result to be delivered; renderAd skips the
     * callback when this is null.
     */
    @Override
    public void setExpressListener(ExpressRenderSender listener) {
        this.expressListener = listener;
    }

    @Override
    public void setWidgetSender(EasyPlayWidgetSender sender) {
        this.interactListener.setCallback(sender);
    }

    /**
     * Passes the activity and listener on only when both are non-null and an adView exists.
     */
    @Override
    public void bindActivity(Activity activity, DislikeBridgeSender dialogListener) {
        if (dialogListener != null && activity != null && this.adView != null) {
            this.adView.bindActivity(activity, dialogListener);
        }
    }

    @Override
    public void recordInfo(String info) {
        AdLogger.record(this.adModel, info);
    }

    /**
     * Returns null unless the model's max retry count is exactly 2. Then ad type 1 gives a banner
     * renderer and 5 a native express renderer, each in a video variant when the model has a
     * primary end-card video. Type 9 gives an interaction renderer, and any other type gives null.
     */
    private ActivityRenderBridge createAdView(AdInfo2 adInfo) {
        if (this.adModel == null || this.adModel.getMaxRetryCount() != 2) {
            return null;
        }
        boolean isVideoType = AdEndCardUtils.getOrCreatePrimary(adInfo) != null;
        switch (this.adType) {
            case 1:
                return isVideoType ? new BannerVideoRender(this.context, adInfo, this.requestInfo) : new BannerRender(this.context, adInfo, this.requestInfo);
            case 5:
                return isVideoType ? new NativeExpressVideoRender(this.context, adInfo, this.requestInfo) : new NativeExpressRender(this.context, adInfo, this.requestInfo);
            case 9:
                return new NativeExpressInteractRender(this.context, adInfo, this.requestInfo);
            default:
                return null;
        }
    }

    /**
     * Sends the price at most once per instance; later calls return at once. The flag is set only
     * after the send call returns.
     */
    @Override
    public void trackPrice(Double priceDouble) {
        if (this.priceReported) {
            return;
        }
        TrackSender.trackSafely(this.adModel, priceDouble);
        this.priceReported = true;
    }

    /**
     * Same once-only rule as trackPrice, but with its own flag, so one labeled report can go out
     * in addition to one plain report.
     */
    @Override
    public void trackPriceWithLabels(Double priceDouble, String campaign, String renderer) {
        if (this.labeledPriceReported) {
            return;
        }
        TrackSender.trackWithSafely(this.adModel, priceDouble, campaign, renderer);
        this.labeledPriceReported = true;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Stores the bridge under the model's unique id. release removes that entry again.
     */
    @Override
    public void setRenderBridge(RenderBridge renderBridge) {
        if (this.adModel != null) {
            AdRequestCache.put(this.adModel.getUniqueId(), renderBridge);
        }
    }

    public void setRenderCallback(AdInteractionSender callback) {
        this.renderCallback = callback;
    }

    /**
     * Does nothing here; none of its arguments are used.
     */
    @Override
    public void renderWithActivity(Activity activity, ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, AdInteractionSender interactionSender, MediationViewBinder viewBinder) {
    }

    /**
     * Returns null; the rendered view is delivered through expressListener instead.
     */
    @Override
    public View getView() {
        return null;
    }

    /**
     * Ad types 1, 2, 6 and 9 each get their own name. Type 5 and every unlisted type share the
     * default name.
     */
    private String getTypeName(int adType) {
        String defaultName = decrypt_string.decrypt(new int[]{12447, 250, 242, 253, 250, 251, 250, 251, 192, 254, 251});
        switch (adType) {
            case 1:
                return decrypt_string.decrypt(new int[]{60521, 11, 8, 7, 7, 12, 27, 54, 8, 13});
            case 2:
                return decrypt_string.decrypt(new int[]{43798, 127, 120, 98, 115, 100, 119, 117, 98, 127, 121, 120});
            case 5:
                return defaultName;
            case 6:
                return decrypt_string.decrypt(new int[]{34504, 187, 188, 186, 173, 169, 165});
            case 9:
                return decrypt_string.decrypt(new int[]{51213, 105, 127, 108, 122, 82, 108, 105});
            default:
                return defaultName;
        }
    }

}
