/*
 * Renders an ad template into a host ViewGroup and routes clicks on its widgets. requestData asks
 * the subclass for recycler items and fetches the template JSON. bindTemplates then hands both to
 * a NativeRenderer, which calls back with a root widget; that widget is added to the container,
 * optionally covered by a placeholder overlay, and reported through RenderListener. The renderer
 * calls back into this object as listener and click handler, and also as data callback when the ad
 * has raw JSON. A click either toggles mute on a sibling video widget, or runs a one-time
 * impression report and then a click path that may pass through PromptToastHandler before building
 * the click tracker and download progress reporting.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.recycler.RecyclerComponent;
import com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adrender.AdRendererFactory;
import com.bytedance.sdk.openadsdk.core.adrender.renderer.AdRenderer;
import com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener;
import com.bytedance.sdk.openadsdk.core.appinfo.InteractionHost;
import com.bytedance.sdk.openadsdk.core.appinfo.UserAgentHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdMaterialLoader;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager.ProgressStats;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.render.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.interact.check.action.PromptToastHandler;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateLoader;
import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRenderer;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.SlideTouchListener;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.VideoNativeWidget;
import com.bytedance.sdk.openadsdk.request.ImageLoader;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base: subclasses supply only buildTemplateData, while rendering, placeholder handling
 * and click routing live here and share the fields below.
 */
public abstract class BaseUgenoView implements TemplateLoader, ItemListener, DataCallback, ClickHandler {

    public Context context;
    public ViewGroup container;
    public DynamicInfo templateConfig;

    /**
     * Starts at 2.
     */
    public AtomicInteger loadCounter = new AtomicInteger(2);

    /**
     * Told of the outcome of requestData and bindTemplates; null is allowed and every use checks
     * for it.
     */
    public RenderListener renderListener;
    /**
     * Receives onStart before each render, and onError with -1 or -3 when the template cannot be
     * obtained.
     */
    public CountdownTimer eventCallback;

    public JSONObject dataJson;

    /**
     * Root widget from the last successful render; isRootVisible searches below it and stays false
     * while it is null.
     */
    public BaseWidget<View> rootView;
    /**
     * Widget returned by applyTransforms after rendering; the placeholder's slide gesture scrolls
     * it when it is a recycler and passes it to runOnWorker.
     */
    public BaseWidget<View> currentView;

    /**
     * Items built by the subclass in requestData and passed unchanged to bindTemplates.
     */
    public List<RecyclerItem> templates;

    private NativeRenderer ugenoManager;

    /**
     * Read only when rendering succeeds, so it must be set before the template callback arrives.
     */
    private boolean showingPlaceholder;

    /**
     * The latest overlay from createPlaceholderView; each call replaces it, and that overlay's own
     * listeners refer to this field.
     */
    private FrameLayout placeholderLayout;
    public AdInfo2 materialInfo;
    public String sessionId;

    /**
     * Set to false after the first non-mute click, so the impression report and the two
     * first-click events in handleClick run once per instance.
     */
    private boolean firstLoad = true;

    /**
     * Passed as a logging parameter in onDataReceived; a value of zero can cut that method short.
     */
    public AtomicInteger showCount;
    public Map<Integer, Boolean> visibilityMap;

    /**
     * Upper bound used by getRemainingCount and passed to the NativeRenderer.
     */
    public int limit;
    public int totalCount;
    public int height;
    public int count;

    private boolean reportEnabled = true;
    /**
     * Merged into click tracker extras and passed with the impression report; may be null.
     */
    public Map<String, Object> extraParams;

    public AdapterListener eventListener;
    public PlaceholderListener callback;

    public abstract List<RecyclerItem> buildTemplateData();

    /**
     * Builds the NativeRenderer at once, so setEventListener can forward to it; materialInfo must
     * be non-null because its dynamic info and raw JSON are read here.
     */
    public BaseUgenoView(Context context, ViewGroup container, CountdownTimer eventCallback, AdInfo2 materialInfo, String sessionId, int limit) {
        this.context = context;
        this.container = container;
        this.eventCallback = eventCallback;
        this.materialInfo = materialInfo;
        this.sessionId = sessionId;
        this.limit = limit;
        this.templateConfig = materialInfo.getDynamicInfo();
        this.showCount = new AtomicInteger();
        this.visibilityMap = new HashMap<>();
        ugenoManager = new NativeRenderer(this.context, this.eventCallback, materialInfo, sessionId, limit);
        ugenoManager.setListener(this);
        ugenoManager.setClickHandler(this);
        // The data callback is registered only when the ad carries raw JSON, so onDataReceived is
        // never wired up for ads without it.
        if (this.materialInfo.getRawJson() != null) {
            ugenoManager.setDataCallback(this);
        }
    }

    /**
     * Builds the overlay shown over the rendered template: a rounded background, an image loaded
     * asynchronously into a GifView, and a label, all centred. A tap or slide hides it, and it
     * also hides itself after three seconds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View createPlaceholderView() {
        // 外层 FrameLayout
        placeholderLayout = new FrameLayout(context);

        // Corner radius 18 is in raw pixels; the view sizes below are converted from dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(18);
        drawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{16548, 135, 157, 157, 148, 148, 148, 148, 148,148})));
        drawable.setShape(GradientDrawable.RECTANGLE);
        placeholderLayout.setBackground(drawable);

        // 顶部 GifView
        GifView gifView = new GifView(context);
        // The image arrives through the listener after this method returns, so the GifView is
        // added to the layout first and filled in later.
        ImageLoader.from(UserAgentHelper.prependUserAgent(decrypt_string.decrypt(new int[]{21751, 132, 159, 152, 135, 168, 135, 150, 144, 146, 168, 144, 130, 158, 147, 146, 168, 144, 158, 145, 217, 144, 158, 145}))).setResultType(3).setBitmapConfig(Bitmap.Config.RGB_565).load(new ImageListener() {
            @Override
            @ATSMethod(1)
            public void onResult(LoadResult result) {
                Object data = result.getResult();
                try {
                    // Only byte results are used; other result types leave the GifView empty.
                    if (data instanceof byte[]) {
                        // Animated data goes straight to the GifView; anything else is decoded
                        // into a Drawable first.
                        boolean isGif = result.isAnimated();
                        if (isGif) {
                            gifView.setGifData((byte[]) data, false);
                        } else {
                            Drawable drawable = AdMaterialLoader.decodeDrawable((byte[]) data, 0);
                            gifView.setImageDrawable(drawable);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            @ATSMethod(2)
            public void onError(int code, String message, Throwable throwable) {

            }
        });
        // The image is a 120dp square centred in the overlay; its 10dp bottom margin and the
        // label's 70dp top margin keep the two apart vertically.
        int gifSize = DisplayUtils.dipToPxRounded(context, 120);
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(gifSize, gifSize);
        gifParams.gravity = Gravity.CENTER;
        gifParams.bottomMargin = DisplayUtils.dipToPxRounded(context, 10);
        gifView.setLayoutParams(gifParams);
        placeholderLayout.addView(gifView);

        TextView imageView = new TextView(context);
        imageView.setText(decrypt_string.decrypt(new int[]{49768, 87400, 84969, 110375, 84896, 88605, 87306, 106533, 82581, 88814, 102846, 105278, 102617}));
        imageView.setTextSize(14);
        imageView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        imageView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{51974, 37, 96, 96, 96, 96, 96,96})));

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        imageParams.topMargin = DisplayUtils.dipToPxRounded(context, 70);
        imageView.setLayoutParams(imageParams);
        placeholderLayout.addView(imageView);

        placeholderLayout.setOnTouchListener(new SlideTouchListener(context, new SlideTouchListener.Callback() {
            @Override
            public void onTap() {
                placeholderLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSlide() {
                // The scroll happens only for a recycler widget whose view exists; runOnWorker is
                // called in every case.
                if (currentView instanceof RecyclerComponent) {
                    if (currentView.getView() != null) {
                        ((RecyclerView) currentView.getView()).scrollToPosition(1);
                    }
                }
                runOnWorker(currentView);
                placeholderLayout.setVisibility(View.GONE);
                AdLogger.logEvent(materialInfo, decrypt_string.decrypt(new int[]{24105, 69, 72, 71, 77, 64, 71, 78, 89, 72, 78, 76}), decrypt_string.decrypt(new int[]{50951, 110, 105, 88, 112, 98, 101, 88, 100, 107, 110, 100, 108}), null);

            }
        }, 200));
        // Hides the overlay after 3000 ms whether or not the user touched it; hiding a view that
        // is already gone has no effect.
        placeholderLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                placeholderLayout.setVisibility(View.GONE);
            }
        }, 3000);
        return placeholderLayout;
    }


    /**
     * Clamps the consumed count at limit, subtracts it from totalCount, and never returns below
     * zero. With totalCount 10 and limit 5, a count of 3 gives 7 and a count of 6 gives 5; with
     * totalCount 2, count 3 and limit 5 the result is -1, returned as 0.
     */
    public int getRemainingCount() {
        String message = decrypt_string.decrypt(new int[]{28675, 129954, 68500, 125063, 130036, 72769, 81742, 69485, 35, 110, 64, 118, 113, 113, 102, 109, 119, 66, 103, 64, 108, 118, 109, 119, 35, 62, 35}) + count + decrypt_string.decrypt(new int[]{61841, 170, 177, 252, 193, 227, 244, 195, 244, 224, 228, 244, 226, 229, 223, 228, 252, 177, 172, 177}) + limit + decrypt_string.decrypt(new int[]{22511, 212, 207, 130, 187, 128, 155, 142, 131, 174, 139, 172, 128, 154, 129, 155, 207, 210, 207}) + totalCount;
        LogUtils.debug(decrypt_string.decrypt(new int[]{12652, 46, 13, 31, 9, 60, 13, 11, 9, 37, 2, 10, 0, 13, 24, 9, 30}), message);
        int remaining = 0;
        if (count < limit) {
            remaining = totalCount - count;
        } else {
            remaining = totalCount - limit;
        }
        return Math.max(remaining, 0);
    }

    /**
     * Builds the items on the calling thread, then waits for the template. A null template reports
     * -1 to both eventCallback and renderListener, and a non-null one goes on to bindTemplates.
     */
    public void requestData() {
        try {
            templates = buildTemplateData();
            TemplateFetcher.fetch(templateConfig, new TemplateFetcher.Callback() {
                @Override
                public void onTemplateLoaded(JSONObject jsonObject) {
                    if (jsonObject == null) {
                        eventCallback.onError(-1, decrypt_string.decrypt(new int[]{24695, 3, 18, 26, 7, 27, 22, 3, 18, 87, 30, 25, 17, 24, 87, 27, 24, 22, 19, 87, 17, 22, 30, 27}));
                        if (renderListener != null) {
                            renderListener.onFail(-1);
                        }
                    } else {
                        bindTemplates(jsonObject, templates);
                    }
                }
            });
        } catch (Exception e) {
            eventCallback.onError(-3, e.getMessage());
            if (renderListener != null) {
                renderListener.onFail(-3);
            }
        }
    }

    public void setShowingPlaceholder(boolean showPlaceholder) {
        showingPlaceholder = showPlaceholder;
    }

    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * eventCallback.onStart fires before rendering begins, whatever the result. On failure only
     * renderListener hears the code, and eventCallback is not told.
     */
    public void bindTemplates(JSONObject data, List<RecyclerItem> templates) {
        eventCallback.onStart();
        ugenoManager.setTemplateLoader(this);
        ugenoManager.render(data, templates, new UgenoCallback() {
            @Override
            public void onRenderFailed(int code, String message) {
                if (renderListener != null) {
                    renderListener.onFail(code);
                }
            }

            @Override
            public void onRenderSuccess(BaseWidget<View> widget) {
                // rootView is stored before anything else so isRootVisible and later calls see the
                // new tree.
                rootView = widget;
                currentView = ugenoManager.applyTransforms();
                // The root view is sized from the widget's own width and height rather than
                // matching the container.
                container.addView(widget.getView(), new FrameLayout.LayoutParams(widget.getWidth(), widget.getHeight()));
                // The 200dp overlay is added after the root view, so the FrameLayout draws it on
                // top of the template.
                if (showingPlaceholder) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (DisplayUtils.dipToPxFloat(context, 200)), (int) (DisplayUtils.dipToPxFloat(context, 200)));
                    layoutParams.gravity = Gravity.CENTER;
                    container.addView(createPlaceholderView(), layoutParams);
                }
                if (renderListener != null) {
                    renderListener.onSuccess(widget.getView());
                }
                AdLogger.logEvent(materialInfo, sessionId, decrypt_string.decrypt(new int[]{27730, 39, 53, 55, 60, 61, 13, 49, 61, 59, 60, 13, 55, 17, 61, 63, 63, 55, 32, 49, 55, 13, 34, 51, 53, 55, 13, 33, 58, 61, 37, 13, 33, 39, 49, 49, 55, 33, 33}), null);
            }
        });
    }

    /**
     * Forwards the listener to the renderer as well, so items rendered later report to the same
     * listener.
     */
    public void setEventListener(AdapterListener listener) {
        this.eventListener = listener;
        NativeRenderer manager = ugenoManager;
        if (manager != null) {
            manager.setAdapterListener(listener);
        }
    }

    public void setCallback(PlaceholderListener callback) {
        this.callback = callback;
    }

    /**
     * True only when the named child exists, has a view, and that view is VISIBLE; INVISIBLE and
     * GONE both count as not visible.
     */
    public boolean isRootVisible() {
        if (rootView != null) {
            BaseWidget<View> mainGroup = rootView.findChildByName(decrypt_string.decrypt(new int[]{38437, 76, 75, 81, 64, 87, 68, 70, 81, 76, 74, 75, 114, 64, 71, 115, 76, 64, 82}));
            if (mainGroup != null && mainGroup.getView() != null) {
                if (mainGroup.getView().getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onRecycle() {

    }

    /**
     * Runs a WidgetClickTask for this view and the given widget on TaskRunner instead of the
     * caller's thread.
     */
    public void runOnWorker(BaseWidget widget) {
        TaskRunner.execute(new WidgetClickTask(this, decrypt_string.decrypt(new int[]{218, 169, 178, 181, 170, 133, 170, 187, 189, 191}), widget));
    }


    public void setExtraParams(Map<String, Object> extras) {
        this.extraParams = extras;
    }

    /**
     * Wraps each ad as one recycler item with a fixed view type and its JSON form. One extra key
     * is added, and its value comes from the base materialInfo, not from the item's own ad.
     * Returns null, not an empty list, when the input is null or empty.
     */
    public List<RecyclerItem> buildTemplateList(List<AdInfo2> dataList) {
        if (dataList != null && dataList.size() > 0) {
            List<RecyclerItem> templates = new ArrayList<>();
            for (AdInfo2 adInfo : dataList) {
                RecyclerItem item = new RecyclerItem();
                JSONObject jsonObject = adInfo.toJsonObject();
                try {
                    jsonObject.put(decrypt_string.decrypt(new int[]{47687, 49, 40, 46, 36, 34, 24, 37, 51, 41, 24, 55, 40, 52, 46, 51, 46, 40, 41}), AdSettings3.getEndType(materialInfo));
                } catch (JSONException ignored) {
                }
                item.setViewType(-2134548432);
                item.setData(jsonObject);
                templates.add(item);
            }
            return templates;
        }
        return null;
    }

    /**
     * Makes the widget visible before rendering, but only for ads with raw JSON; otherwise its
     * visibility is left as it was.
     */
    @Override
    public void onPreRender(BaseWidget widget) {
        Log.d(decrypt_string.decrypt(new int[]{34964, 253, 250, 224, 241, 230, 245, 247, 224}), decrypt_string.decrypt(new int[]{28310, 249, 248, 194, 255, 251, 243, 228, 172, 182, 225, 243, 244, 224, 255, 243, 225, 69714, 73824, 78531, 71596}));
        if (materialInfo != null) {
            if (materialInfo.getRawJson() != null) {
                widget.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores null or unparseable data. Otherwise it always logs one event with showCount and
     * refreshes SdkConfig, then may log a second, timestamped event.
     */
    public void onDataReceived(JSONObject dataObj) {
        if (dataObj == null) {
            return;
        }
        AdInfo2 material = AdModelParser.parse(dataObj);
        if (material == null) {
            return;
        }
        String key = AdIdUtils.getAdTypeName(materialInfo);
        Map<String, Object> param = new HashMap<>();
        param.put(decrypt_string.decrypt(new int[]{32443, 210, 200, 228, 200, 215, 210, 223, 222}), showCount);
        AdLogger.logEventWithParams(material, key, param, null);
        SdkConfig.getInstance().refresh();
        JSONObject jsonObject = new JSONObject();
        try {
            // The second event is skipped only when reporting is enabled and showCount is still
            // zero; in every other case it is logged with showCount and the current time.
            if (!reportEnabled || showCount.get() != 0) {
                jsonObject.put(decrypt_string.decrypt(new int[]{32443, 210, 200, 228, 200, 215, 210, 223, 222}), showCount);
            } else {
                return;
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{53961, 189, 160, 164, 172, 186, 189, 168, 164, 185}), System.currentTimeMillis());
            AdLogger.logEventWithJson(material, key, decrypt_string.decrypt(new int[]{32443, 210, 200, 228, 200, 215, 210, 223, 222}), jsonObject, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A widget with one specific name acts as a mute toggle for the video widget beside it. Every
     * other widget goes through the click path, whose first run also reports the impression.
     */
    public void handleClick(AdInfo2 material, BaseWidget view) {
        if (TextUtils.equals(view.getName(), decrypt_string.decrypt(new int[]{23995, 214, 206, 207, 222}))) {
            BaseWidget parent = view.getContainer();
            if (parent != null) {
                // The video widget is looked up under the same parent by a name that ends with the
                // ad type, so each ad type's toggle finds its own video.
                BaseWidget adWidgetObj = parent.findChildByName(decrypt_string.decrypt(new int[]{29912, 174, 177, 188, 189, 183, 135}) + material.getAdType());
                if ((Object) adWidgetObj instanceof VideoWidget) {
                    VideoWidget videoContainer = (VideoWidget) (Object) (adWidgetObj);
                    // The icon is swapped only when the toggle is an ImageWidget; the mute state
                    // changes either way.
                    if (videoContainer.isMuted()) {
                        videoContainer.setMuted(false);
                        if ((Object) view instanceof ImageWidget) {
                            ((ImageWidget) (Object) view).setImage(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{29190, 114, 114, 89, 115, 104, 107, 115, 114, 99})));
                        }
                    } else {
                        videoContainer.setMuted(true);
                        if ((Object) view instanceof ImageWidget) {
                            ((ImageWidget) (Object) view).setImage(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{20155, 207, 207, 228, 214, 206, 207, 222})));
                        }
                    }
                }
            }
        } else {
            // On the first click, the impression is reported here only for ads that are not
            // dynamically rendered; both first-click events are logged regardless.
            if (firstLoad) {
                boolean isDynamic = DynamicRenderer.isDynamicRender(materialInfo);
                if (!isDynamic) {
                    reportImpression(materialInfo, extraParams);
                }
                AdLogger.logEvent(material, sessionId, decrypt_string.decrypt(new int[]{41949, 168, 186, 184, 179, 178, 130, 190, 178, 180, 179, 130, 184, 158, 178, 176, 176, 184, 175, 190, 184, 130, 190, 177, 180, 190, 182, 130, 190, 178, 179, 169, 184, 179, 169}), null);
                AdLogger.logEvent(material, sessionId, decrypt_string.decrypt(new int[]{6460, 76, 93, 91, 89, 99, 95, 80, 85, 95, 87}), null);
                firstLoad = false;
            }
            // Runs before the prompt check, so any countdown taken from the touch config is
            // already on the material.
            applyTouchConfig(material);
            // For video native subclasses the clicked material gets duration 1 and the base ad's
            // dynamic info before it is used.
            if (this instanceof VideoNativeWidget) {
                material.setVideoDuration(1);
                if (materialInfo != null) {
                    material.setDynamicInfo(materialInfo.getDynamicInfo());
                }
            }
            // The prompt path is used only when both checks pass; otherwise the tracker is set up
            // directly.
            if (PromptToastHandler.canShowPrompt(material, context)) {
                if (PromptToastHandler.isEligibleType(material)) {
                    PromptToastHandler toastFactory = new PromptToastHandler(material, context);
                    // On the prompt path, follow-up work goes to ResourceLoadCallback with this
                    // view, the material and the widget; the DoneCallback below does nothing.
                    toastFactory.setCallback(new ResourceLoadCallback(this, material, view));
                    toastFactory.execute(new PromptToastHandler.DoneCallback() {
                        @Override
                        public void onDone() {

                        }
                    });
                } else {
                    renderWithTracker(material, view);
                }
            } else {
                renderWithTracker(material, view);
            }
        }
    }

    /**
     * Sets up click tracking for the clicked material. The tracker key comes from the base
     * materialInfo, while the material itself is the clicked one. The widget name is recorded in
     * the tracker extras.
     */
    private void renderWithTracker(AdInfo2 material, BaseWidget widget) {
        String key = AdIdUtils.getAdTypeName(materialInfo);
        int tagCode = AdIdUtils.getTagType(key);
        ClickActionListener tracker = new ClickActionListener(context, material, key, tagCode);
        MapEventTracker mapTracker = tracker.getComponent(MapEventTracker.class);
        Map<String, Object> eventParams = mapTracker.extras;
        String wgName = widget.getName();
        eventParams.put(decrypt_string.decrypt(new int[]{30255, 76, 67, 70, 76, 68, 112, 74, 67, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), wgName);
        if (extraParams != null) {
            // putAll lets extraParams overwrite the widget-name entry if it uses the same key.
            eventParams.putAll(extraParams);
        }

        final String uniqueKey = material.getUniqueKey();
        AdRenderer render = AdRendererFactory.createRenderer(context, material, key);
        // The renderer becomes the time tracker's listener before the null check below, so a null
        // renderer is passed through as is.
        tracker.getComponent(TimeTracker.class).setListener(render);
        tracker.setClickEvent(null, new EventData2());
        if (render != null) {
            // Each download callback records a status code for the material's unique key: idle 1,
            // active 2, paused 3, failed 4, finished 5, installed 6.
            render.addListener(new RendererListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // Progress is recorded only when the total is known; 512 of 2048 bytes gives
                    // 512 * 100 / 2048 = 25. The multiply is done in long so large byte counts do
                    // not overflow.
                    if (totalBytes > 0) {
                        int percentage = (int) (currBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(uniqueKey, 2, percentage);
                    }
                }

                @Override
                public void onIdle() {
                    ProgressStats.recordProgress(uniqueKey, 1, 0);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if (totalBytes > 0) {
                        int percentage = (int) (currBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(uniqueKey, 4, percentage);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (totalBytes > 0) {
                        int percentage = (int) (currBytes * 100L / totalBytes);
                        ProgressStats.recordProgress(uniqueKey, 3, percentage);
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    ProgressStats.recordProgress(uniqueKey, 5, 100);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    ProgressStats.recordProgress(uniqueKey, 6, 100);
                }
            }, false);
        }
        // Hosts that implement InteractionHost are told of the interaction with code 2 after the
        // tracker is set up.
        if (context instanceof InteractionHost) {
            ((InteractionHost) context).onInteraction(2);
        }
    }

    /**
     * Static entry point that lets other code run the private renderWithTracker on a given view.
     */
    public static void fetchAndRender(BaseUgenoView view, AdInfo2 material, BaseWidget widget) {
        view.renderWithTracker(material, widget);
    }

    /**
     * Copies the countdown from the material's touch config onto the material, but only when its
     * count is 0 or 5; any other count, or a missing config, leaves the material unchanged.
     */
    private void applyTouchConfig(AdInfo2 adInfo) {
        if (adInfo != null) {
            RenderInfo renderInfo = adInfo.getRenderInfo();
            if (renderInfo != null) {
                JSONObject touchConfig = renderInfo.getTouchConfig();
                if (touchConfig != null) {
                    CountdownInfo countdown = CountdownInfo.fromJson(touchConfig);
                    if (countdown != null) {
                        if (countdown.getCount() == 0 || countdown.getCount() == 5) {
                            adInfo.setCountdownInfo(countdown);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the impression through AdLogger.reportClick, using a metrics object whose touch,
     * time, scale and slot fields are all -1. The render type is -1024 and the slot id is 1 or 2
     * depending on a feature flag. The SDK context's density dpi, density and scaled density go in
     * the click type, pressure and position fields.
     */
    private void reportImpression(AdInfo2 material, Map<String, Object> extras) {
        if (material == null) {
            return;
        }
        String key = AdIdUtils.getAdTypeName(material);
        int densityDpi = DisplayUtils.getDensityDpi(AdSdkContext.getContext());
        float density = DisplayUtils.getDensity(AdSdkContext.getContext());
        float scaledDensity = DisplayUtils.getScaledDensity(AdSdkContext.getContext());
        AdMetrics metrics = new AdMetrics.Builder().setScaleWidth(-1).setScaleHeight(-1).setTouchY(-1).setTouchX(-1).setStartTime(-1).setEndTime(-1).setAdFlag(-1).setSlotIndex(-1).setRenderType(-1024).setSlotId(AdConfigHolder.getInstance().isFeatureEnabled() ? 1 : 2).setClickType(densityDpi).setPressure(density).setPosition(scaledDensity).build();
        AdLogger.reportClick(decrypt_string.decrypt(new int[]{37331, 176, 191, 186, 176, 184}), material, metrics, key, true, extras, -1, false);
    }

    /**
     * onFail receives -1 for a missing template, -3 for a thrown exception, or the renderer's own
     * code; onSuccess receives the root view after it has been added.
     */
    public interface RenderListener {

        void onFail(int code);

        void onSuccess(View view);
    }

    /**
     * Stored by setCallback.
     */
    public interface PlaceholderListener {

        void onConfirmed();

        void onClosed();
    }

}
