/*
 * Turns a template's root and data configs into an Android view tree through TemplateRenderer,
 * wraps that tree in a FrameLayout sized from the design dimensions, and reports success or a
 * failure code to a LoadResultListener. The engine calls back into load for each template event,
 * and load routes it by node depth to a sensor rotation animation, on-screen tracking, visibility
 * changes, linked widget toggles or reportEvent, which packs the event into a ClickInfo for the
 * RenderSettings listener. Touch points from onTouch, mute image URLs from reportEvent and the
 * widgets found during render are instance state shared by these paths. The overlay, video, sound
 * and loading-tip methods do nothing useful until render has set rootView and currentView.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.container.ContainerView;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.TemplateRenderer;
import com.bytedance.adsdk.ugeno.tree.TouchCallback;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.bytedance.sdk.component.adexpress.dynamic.CacheUpdater;
import com.bytedance.sdk.component.adexpress.render.ExpressRender;
import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.render.RenderSettings;
import com.bytedance.sdk.component.network.core.config.NetworkConfigProvider;
import com.bytedance.sdk.component.utils.AdStatsClient;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.ExposureTracker;
import com.bytedance.sdk.openadsdk.core.render.ViewInteractionListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.frame.FrameComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UGeno + Ad SDK integration layer.
 *
 * Responsibilities:
 * 1. Inflate UGeno template into Android views.
 * 2. Bind Ad SDK business callbacks and interaction events.
 */
public class DynamicAdRenderer implements EventDispatcher, TouchCallback, CacheUpdater, ExpressRender<View> {

    /**
     * Receives every reported interaction through onInteract in reportEvent; while it is null,
     * events are still built but go nowhere.
     */
    public RenderSettings renderListener;
    /**
     * Filled only by reportEvent when a sound-type event arrives, and read by setSoundMute; before
     * that event both URLs are null and setSoundMute leaves the image unchanged.
     */
    private String mutedUrl;
    private String unmutedUrl;
    public Context context;
    /**
     * rootConfig describes the widget tree and templateConfig the data bound into it; render
     * reloads both from dynamicContext, so values read in the constructor can be replaced.
     */
    public JSONObject rootConfig, templateConfig;
    public TemplateRenderer ugenoEngine;
    /**
     * Root of the inflated tree, set by initRender; every lookup by identifier starts here and
     * returns early while it is null.
     */
    public BaseWidget<View> rootView;
    public RenderResult expressRenderer;
    public AdInfo2 materialMeta;
    public DynamicContext dynamicContext;
    /**
     * Weak reference to the host view, so this renderer does not keep it alive; screen tracking
     * checks it for null before and inside each callback.
     */
    public WeakReference<ViewGroup> parentRef;
    /**
     * Widget found under a fixed identifier during render; the video methods act on it only when
     * it is a FrameComponent.
     */
    public BaseWidget currentView;
    public InteractListener interactListener;
    /**
     * Checked only once, at the very end of render, so cancelling mid-render still runs the whole
     * layout and only changes which listener method is called.
     */
    public AtomicBoolean renderCancelled;
    /**
     * Outer view handed to the listener and returned by getRenderView; the inflated root view is
     * added into it.
     */
    public FrameLayout container;
    /**
     * Stays null until render runs, so getChildViews returns null before the first render.
     */
    private List<BaseWidget<View>> childViews;
    /**
     * Holds the latest down and up touch data written by onTouch; reportEvent copies it into each
     * ClickInfo, so a click carries the coordinates of the most recent touch seen by any widget.
     */
    public EventData2 touchTracker = new EventData2();
    private boolean previewEnabled = false; // Whether preview interactions are enabled.

    /**
     * Reads the root config early only to decide preview interactions; the engine and container
     * are created here but nothing is rendered until render is called.
     */
    public DynamicAdRenderer(Context context, AdInfo2 materialMeta, DynamicContext dynamicCtx, ViewGroup parentView) {
        this.context = context;
        this.ugenoEngine = new TemplateRenderer(context);
        this.materialMeta = materialMeta;
        this.dynamicContext = dynamicCtx;
        container = new FrameLayout(context);
        parentRef = new WeakReference<>(parentView);
        renderCancelled = new AtomicBoolean(false);
        rootConfig = getRootConfig();
        // Preview interactions need both preview mode on the ad and a settings object under the
        // configured key in the root config; a missing object leaves previewEnabled false.
        if (materialMeta != null && materialMeta.isPreviewMode()) {
            // Enable preview interactions only when the root config carries the extra settings.
            if (rootConfig != null) {
                JSONObject switchObj = rootConfig.optJSONObject(decrypt_string.decrypt(new int[]{56201, 236, 255, 236, 231, 253,
                        214, 253, 236, 228, 249, 229, 232, 253, 236}));
                if (switchObj != null) {
                    previewEnabled = true;
                    // The same settings object is also pushed to NetworkConfigProvider as a side
                    // effect of construction.
                    NetworkConfigProvider.update(switchObj);
                }
            }
        }
    }

    public List<BaseWidget<View>> getChildViews() {
        return childViews;
    }

    /**
     * Drives a widget's rotation from device motion: AdStatsClient is configured from the ad's
     * rotate and trigger settings, a state listener handles trigger state 2, and a rotation
     * listener animates the widget's view toward a value derived from the strongest axis change.
     */
    private void bindSensorRotation(NodeData nodeData, EventDispatcher.Listener widget, EventDispatcher.FailureListener callback) {
        AdStatsClient adStatsClient = new AdStatsClient(AdSdkContext.getContext(), 2, dynamicContext.getSensorConfig());
        adStatsClient.setRotateSpeed((float) materialMeta.getRotateSpeed());
        adStatsClient.setRotateAxis(materialMeta.getRotateAxis());
        adStatsClient.setRotateAngle((float) materialMeta.getRotateAngle());
        adStatsClient.setShakeDuration(materialMeta.getShakeDuration());
        adStatsClient.setRotateMode(materialMeta.getRotateMode());
        adStatsClient.setTriggerDelay(materialMeta.getTriggerDelay());
        adStatsClient.setTriggerCount(materialMeta.getTriggerCount());

        // firstInit marks that the next reading must become the baseline, and oldValue holds the
        // last animated value; both are shared by the state and rotation listeners, hence the
        // final holder objects.
        AtomicBoolean firstInit = new AtomicBoolean(true);
        float[] oldValue = new float[]{0};
        // Pause sensor when the window loses focus.
        adStatsClient.setStateListener(new AdStatsClient.StateListener() {
            @Override
            public void onStateChanged(int state) {
                // On state 2 the sensor stops, the animation baseline resets to 0, focus changes
                // restart or stop the sensor, and the event is reported with source 2 so the
                // ClickInfo extras record its origin.
                if (state == 2) {
                    adStatsClient.stop();
                    oldValue[0] = 0;
                    View view = ((BaseWidget) widget).getView();
                    if (view != null) {
                        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {
                                if (hasFocus) {
                                    adStatsClient.start();
                                } else {
                                    adStatsClient.stop();
                                    oldValue[0] = 0;
                                }
                            }
                        });
                    }

                    // Setting firstInit again makes the next rotation reading a fresh baseline
                    // instead of producing a jump from stale values.
                    if (firstInit != null) {
                        firstInit.set(true);
                    }
                    reportEvent(nodeData, widget, callback, 2);
                }
            }
        });

        adStatsClient.setRotationListener(new AdStatsClient.RotationListener() {
            // Per-listener state: the last handled time for throttling and the last raw and
            // absolute readings per axis used to find the change between readings.
            private long lastTime = System.currentTimeMillis();

            private float lastAbsX = 0, lastAbsY = 0, lastAbsZ = 0;

            private float lastX = 0, lastY = 0, lastZ = 0;

            @Override
            public void onRotation(float degreeX, float degreeY, float degreeZ) {
                long now = System.currentTimeMillis();
                // Readings arriving within 100 ms of the last handled one are dropped, so at most
                // about ten readings a second reach the animation code.
                if (now - lastTime < 100) { // Limit sensor update interval to 100 ms.
                    return;
                }
                lastTime = now;
                if (nodeData == null) return;
                JSONObject nodeDataObject = nodeData.getData();
                if (nodeDataObject == null) return;
                // The node's data must supply this maximum; the default of -1 means the key is
                // absent and then no rotation is applied.
                double maxRotation = nodeDataObject.optDouble(decrypt_string.decrypt(new int[]{59561, 219, 198, 221, 200, 221, 204, 243}), -1);
                if (maxRotation == -1) return;
                if (!(widget instanceof BaseWidget)) return;
                BaseWidget baseWidget = (BaseWidget) widget;
                View view = baseWidget.getView();
                if (view == null) return;
                if (!view.isShown()) return;

                float absX = Math.abs(degreeX);
                float absY = Math.abs(degreeY);
                float absZ = Math.abs(degreeZ);
                // While firstInit is set, each reading only refreshes the baseline; the flag
                // clears only once all three axes read non-zero, so a reading with any zero axis
                // keeps the next one as baseline too.
                if (firstInit.get()) {
                    if (degreeX != 0 && degreeY != 0 && degreeZ != 0) {
                        firstInit.set(false);
                    }
                    // Record the starting values.
                    lastAbsX = absX;
                    lastAbsY = absY;
                    lastAbsZ = absZ;
                    lastX = degreeX;
                    lastY = degreeY;
                    lastZ = degreeZ;
                    return;
                }
                // diff is the largest absolute-value change among the axes; for example changes of
                // 5, 3 and 1 on X, Y and Z give diff 5, matched by X, so tc becomes +5 or -5 by
                // X's direction.
                float diff = Math.max(Math.abs(absX - lastAbsX), Math.max(Math.abs(absY - lastAbsY), Math.abs(absZ - lastAbsZ)));
                float tc = 0;
                boolean hasValue = false; // Whether the X or Y axis has the strongest motion.
                // A non-positive rotate angle from the ad falls back to 50, which makes the
                // minimum angle checked below 42.
                int jumpNum = materialMeta.getRotateAngle();
                if (jumpNum <= 0) {
                    jumpNum = 50;
                }
                if (Math.abs(absX - lastAbsX) == diff) {
                    tc = degreeX >= lastX ? diff : -diff;
                    hasValue = true;
                }
                // Checks run X, then Y, then Z, so on a tie the later axis sets tc; only X or Y
                // set hasValue, which switches on the threshold and sign rule below.
                if (Math.abs(absY - lastAbsY) == diff) {
                    tc = degreeY >= lastY ? diff : -diff;
                    hasValue = true;
                }
                if (Math.abs(absZ - lastAbsZ) == diff) {
                    tc = degreeZ >= lastZ ? diff : -diff;
                }
                float value;
                // Mode 0 scales tc to half-turns of maxRotation: tc 10 with maxRotation 60 gives
                // ceil(10 * 180 / 60) = 30.
                if (materialMeta.getRotateMode() == 0) {
                    value = (float) Math.ceil((tc * 180) / maxRotation);
                } else {
                    // Convert the reading to degrees.
                    double angle = Math.toDegrees(tc);
                    value = (float) Math.ceil((angle / maxRotation));
                    if (hasValue) {
                        // With the default jumpNum of 50, an X or Y driven angle under 42 degrees,
                        // such as the 28.65 above, is ignored entirely.
                        if (Math.abs(angle) < jumpNum - 8) {
                            return;
                        }
                    }
                    if (hasValue) {
                        // For X or Y driven changes the result is always made negative, whatever
                        // the direction of motion.
                        value = -Math.abs(value);
                    }
                }
                // Avoid too small rotation changes.
                if (Math.abs(value - oldValue[0]) < 1.3) {
                    return;
                }
                // Animates the view property from the previous value to the new one over 100 ms
                // with a linear curve, matching the throttle interval, then stores the new value
                // as the next start point.
                float[] realValue = new float[]{oldValue[0], value};
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{35551, 173, 176, 171, 190, 171, 182, 176, 177}), realValue);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(100);
                animator.start();
                oldValue[0] = value;
            }
        });
        // The sensor starts as soon as the event is bound, before any focus listener exists.
        adStatsClient.start();
    }

    public void setInteractListener(RenderSettings renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Reports a screen-visibility event with source 1 when ExposureTracker calls onShow for the
     * host view and the host view is marked by ExposureTracker at that moment.
     */
    private void bindScreenCheck(NodeData nodeData, EventDispatcher.Listener widget, EventDispatcher.FailureListener callback) {
        // Pass parent container, not inflated child view.
        if (parentRef == null || parentRef.get() == null) {
            return;
        }

        ExposureTracker.trackView(parentRef, new ViewInteractionListener() {
            @Override
            public void onShow() {
                // The weak reference is checked again because the host view can be collected
                // between registration and the callback.
                if (parentRef == null || parentRef.get() == null) {
                    return;
                }

                if (!ExposureTracker.isViewMarked(parentRef.get())) {
                    return;
                }

                reportEvent(nodeData, widget, callback, 1);
            }
        });
    }

    public void setInteractCallback(InteractListener listener) {
        interactListener = listener;
    }

    /**
     * Depth-first collection starting at root: a container is added before its children when it
     * has data item 4, then each child from setupInteractions is visited; leaf widgets are added
     * only under the same test. A null root is skipped only on the leaf path.
     */
    private void collectClickableViews(BaseWidget<View> root, List<BaseWidget<View>> result) {
        if (root instanceof ContainerView) {
            if (root.hasDataItem(4)) {
                result.add(root);
            }
            List children = ((ContainerView) root).setupInteractions();
            if (children != null && children.size() != 0) {
                for (BaseWidget view : (List<BaseWidget>) children) {
                    collectClickableViews(view, result);
                }
            }
        } else { // Leaf widgets are collected only when they handle event type 4.
            if (root != null && root.hasDataItem(4)) {
                result.add(root);
            }
        }
    }

    /**
     * Registers this object as the engine's creator and handler before building the tree from
     * rootConfig, then binds templateConfig; the render tracker marks view creation between the
     * two steps.
     */
    public void initRender(LoadResultListener listener) {
        ugenoEngine.setCreator(this);
        ugenoEngine.setHandler(this);
        rootView = ugenoEngine.render(rootConfig);
        dynamicContext.getRenderTracker().markViewCreated();
        dynamicContext.getRenderTracker().markDataBindStart();
        ugenoEngine.update(templateConfig);
    }

    /**
     * Fails with 133 if either config is missing and with 138 if no root widget is built;
     * otherwise it collects clickable widgets, moves the root view into the container, sizes the
     * container and reports the size through the render result.
     */
    @Override
    public void render(LoadResultListener listener) {
        dynamicContext.getRenderTracker().markRenderStart();
        rootConfig = getRootConfig();
        templateConfig = getDynamicConfig();
        if (rootConfig == null || templateConfig == null) {
            listener.onRenderFail(133, null);
            return;
        }
        // Create root view.
        initRender(listener);
        if (rootView == null) {
            listener.onRenderFail(138, null);
            return;
        }
        // Build render result.
        expressRenderer = new UgenoRenderResult();
        expressRenderer.setSuccess(true);
        expressRenderer.setRenderType(getRenderType());
        currentView = findTargetView();
        if (currentView != null) {
            // The video container is set on the result only when the target widget is a
            // FrameComponent; its view is cast to FrameLayout.
            if (currentView instanceof FrameComponent) {
                ((UgenoRenderResult) expressRenderer).setVideoContainer((FrameLayout) currentView.getView());
            }
        }
        // Resolve root size first.
        int rootWidth = rootView.getWidth();
        int rootHeight = rootView.getHeight();

        // Create interactive view list.
        childViews = new ArrayList<BaseWidget<View>>();
        collectClickableViews(rootView, childViews);
        String logTag = decrypt_string.decrypt(new int[]{52046, 27, 9, 43, 32, 28, 43, 32, 42, 43, 60});
        LogUtils.log(logTag, decrypt_string.decrypt(new int[]{16606, 172, 187, 176, 186, 187, 172, 228, 254, 169, 183,
                186, 170, 182, 227}) + rootWidth
                + decrypt_string.decrypt(new int[]{24552, 211, 200, 128, 141, 129, 143, 128, 156, 213}) + rootHeight);
        // Detach the root view from its old parent.
        View rootRealView = rootView.getView();
        ViewGroup rootParent = ((ViewGroup) rootRealView.getParent());
        if (rootParent != null) {
            rootParent.removeView(rootRealView);
        }
        // Add to container.
        container.addView(rootView.getView(), new FrameLayout.LayoutParams(rootWidth, rootHeight));
        // Resolve design dimensions.
        float contentWidth = dynamicContext.getContentWidth();
        float contentHeight = dynamicContext.getContentHeight();
        LogUtils.log(logTag, decrypt_string.decrypt(new int[]{46241, 211, 196, 207, 197, 196, 211, 155, 129, 192, 197, 246,
                200, 197, 213, 201, 129, 156, 129}) + contentWidth
                + decrypt_string.decrypt(new int[]{554, 17, 10, 75, 78, 98, 79, 67, 77, 66, 94, 10, 23, 10}) + contentHeight);

        // Design sizes are in dp and converted to pixels, then capped to the screen: 400 dp at
        // density 2 is 800 px, which a 720 px wide screen caps to 720. The height cap adds the
        // status bar height to the screen height.
        float realContentWidth = DisplayUtils.dipToPxFloat(context, contentWidth);
        float realContentHeight = DisplayUtils.dipToPxFloat(context, contentHeight);
        int maxWidth = DisplayUtils.getScreenWidth(context);
        int maxHeight = (int) (DisplayUtils.getScreenHeight(context) + DisplayUtils.getStatusBarHeight(context)); // Limit maximum dimensions.
        realContentWidth = realContentWidth > maxWidth ? maxWidth : realContentWidth;
        realContentHeight = realContentHeight > maxHeight ? maxHeight : realContentHeight;

        // Only the height falls back to wrap_content; a zero or negative width is still used as
        // the container's pixel width.
        if (contentHeight <= 0) { // Use wrap_content when no height is set.
            container.setLayoutParams(new FrameLayout.LayoutParams((int) realContentWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new FrameLayout.LayoutParams((int) realContentWidth, (int) realContentHeight));
        }
        // Without design dimensions, report the measured view size instead.
        if (contentHeight <= 0 || contentWidth <= 0) {
            int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            container.measure(widthMS, heightMS);
            int width = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, container.getMeasuredWidth());
            int height = com.bytedance.sdk.component.adexpress.image.DisplayUtils.pxToDp(context, container.getMeasuredHeight());
            expressRenderer.setWidth((double) width);
            expressRenderer.setHeight((double) height);
        } else {
            expressRenderer.setWidth((double) contentWidth);
            expressRenderer.setHeight((double) contentHeight);
        }
        // Notify render result.
        if (renderCancelled.get()) {
            listener.onRenderFail(137, null);
        } else {
            listener.onRenderSuccess((View) container, expressRenderer);
        }
    }

    public boolean isInteractEnabled() {
        return previewEnabled;
    }

    public JSONObject getDynamicConfig() {
        return dynamicContext.getTemplateData();
    }

    public JSONObject getRootConfig() {
        return dynamicContext.getRootData();
    }

    public void setRenderCancelled(boolean cancelled) {
        renderCancelled.set(cancelled);
    }

    @Override
    public int getRenderType() {
        return materialMeta.getDynamicRenderType();
    }

    /**
     * Returns the widget registered under the configured identifier, or null before render or when
     * the template has no such widget.
     */
    public BaseWidget findTargetView() {
        if (rootView == null) return null;
        return rootView.findByIdentifier(decrypt_string.decrypt(new int[]{4316, 138, 181, 184, 185, 179, 140, 176, 189, 191, 185, 180, 179,
                176, 184, 185, 174}));
    }

    /**
     * showOverlay and hideOverlay toggle the same identified widget between VISIBLE and GONE, and
     * do nothing when it or its view is missing.
     */
    public void showOverlay() {
        if (rootView == null) return;
        BaseWidget overlayWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{36378, 121, 117, 104, 108, 127, 104,
                69, 121, 117, 116, 110, 123, 115, 116, 127, 104}));
        if (overlayWidget != null && overlayWidget.getView() != null) {
            overlayWidget.getView().setVisibility(View.VISIBLE);
        }
    }

    public void hideOverlay() {
        if (rootView == null) return;
        BaseWidget overlayWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{39143, 132, 136, 149, 145, 130, 149,
                184, 132, 136, 137, 147, 134, 142, 137, 130, 149}));
        if (overlayWidget != null && overlayWidget.getView() != null) {
            overlayWidget.getView().setVisibility(View.GONE);
        }
    }

    /**
     * The video methods forward to the matching FrameComponent method only when currentView is a
     * FrameComponent; otherwise, including before render, they do nothing.
     */
    public void playVideo() {
        if (currentView instanceof FrameComponent) {
            ((FrameComponent) currentView).onPlayPause();
        }
    }

    public void pauseVideo() {
        if (currentView instanceof FrameComponent) {
            ((FrameComponent) currentView).onPlayStop();
        }
    }

    public void resetVideo() {
        if (currentView instanceof FrameComponent) {
            ((FrameComponent) currentView).onPlayStart();
        }
    }

    public void releaseVideo() {
        if (currentView instanceof FrameComponent) {
            ((FrameComponent) currentView).onPlayEnd();
        }
    }

    /**
     * Passes the playback position and total through unchanged to the frame component.
     */
    public void updateProgress(long current, long total) {
        if (currentView instanceof FrameComponent) {
            ((FrameComponent) currentView).dispatchTrackers(current, total);
        }
    }

    /**
     * When mute is true the image is set from unmutedUrl, otherwise from mutedUrl; an empty URL
     * leaves the source unchanged, but the widget is still re-rendered.
     */
    @Override
    public void setSoundMute(boolean mute) {
        if (rootView == null) return;
        BaseWidget<View> soundWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{12717, 192, 216, 217, 200, 242,
                196, 192, 204, 202, 200}));
        if (soundWidget != null) {
            if (mute) {
                if (!TextUtils.isEmpty(unmutedUrl)) {
                    ((ImageWidget) (Object) soundWidget).setSrc(unmutedUrl);
                }
            } else if (!TextUtils.isEmpty(mutedUrl)) {
                ((ImageWidget) (Object) soundWidget).setSrc(mutedUrl);
            }
            soundWidget.render();
        }
    }

    /**
     * Sets a widget's visibility from event data: an empty widget id or an unmatched visibility
     * value leaves everything unchanged, and only the two configured values map to GONE or
     * VISIBLE.
     */
    private void setAttributes(JSONObject data) {
        if (data == null) {
            return;
        }
        String visibility = data.optString(decrypt_string.decrypt(new int[]{52431, 187, 182, 191, 170}));
        String widgetId = data.optString(decrypt_string.decrypt(new int[]{16780, 226, 227, 232, 233, 197, 232}));
        if (TextUtils.isEmpty(widgetId)) {
            return;
        }
        if (rootView == null) return;
        BaseWidget<View> viewByWidgetId = rootView.findByIdentifier(widgetId);
        if (viewByWidgetId != null) {
            if (TextUtils.equals(visibility, decrypt_string.decrypt(new int[]{11876, 11, 10, 32, 13, 23, 9, 13, 23, 23}))) {
                viewByWidgetId.setVisibility(View.GONE);
            } else if (TextUtils.equals(visibility, decrypt_string.decrypt(new int[]{43676, 243, 242, 207, 244, 243, 235}))) {
                viewByWidgetId.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Re-renders every clickable widget collected by the last render; before any render the list
     * is null and nothing happens.
     */
    public void refreshChildViews() {
        if (childViews != null && childViews.size() != 0) {
            for (BaseWidget<View> c : childViews) {
                c.render();
            }
        }
    }

    /**
     * Dispatches template events by type.
     *
     * @param nodeData event node data
     */
    @Override
    public void load(NodeData nodeData, EventDispatcher.Listener widget, EventDispatcher.FailureListener callback) {
        // Depth acts as the event kind; each value other than 1 goes to its own handler, and depth
        // 1 goes to handleInteractAction only when its data flag is true, otherwise falling
        // through to reportEvent with source 0.
        if (nodeData == null) return;
        if (nodeData.getDepth() == 18) { // Rotation sensor interaction.
            bindSensorRotation(nodeData, widget, callback);
        } else if (nodeData.getDepth() == 3) { // Screen visibility observer.
            bindScreenCheck(nodeData, widget, callback);
        } else if (nodeData.getDepth() == 9) { // Set component visibility.
            setAttributes(nodeData.getData());
        } else if (nodeData.getDepth() == 10) {
            applyVisibilityRules(nodeData.getData());
        } else if (nodeData.getDepth() == 19) {
            LogUtils.log(decrypt_string.decrypt(new int[]{45052, 144, 154, 134, 209, 136, 153, 143, 136}),
                    decrypt_string.decrypt(new int[]{57133, 97, 98, 121, 121, 100, 104, 114, 108, 99, 100, 96, 114,
                            126, 121, 108, 127, 121, 13, 23}) + nodeData.getData());
            toggleLinkedWidget(true, nodeData);
        } else if (nodeData.getDepth() == 20) {
            LogUtils.log(decrypt_string.decrypt(new int[]{45052, 144, 154, 134, 209, 136, 153, 143, 136}),
                    decrypt_string.decrypt(new int[]{7780, 40, 43, 48, 48, 45, 33, 59, 37, 42, 45, 41, 59, 33, 42,
                            32, 68, 94}) + nodeData.getData());
            toggleLinkedWidget(false, nodeData);
        } else if (isInteractAction(nodeData)) { // Interaction events.
            LogUtils.log(decrypt_string.decrypt(new int[]{45052, 144, 154, 134, 209, 136, 153, 143, 136}),
                    decrypt_string.decrypt(new int[]{52661, 241, 218, 194, 219, 149, 143}) + nodeData.getData());
            handleInteractAction(nodeData, widget, callback);
        } else { // Other events.
            reportEvent(nodeData, widget, callback, 0);
        }
    }

    /**
     * Shows the linked widget only when show is true and its configured state is 0, and hides it
     * only when show is false and the state is 1; a missing state reads as -1 and does nothing.
     */
    private void toggleLinkedWidget(boolean show, NodeData nodeData) {
        JSONObject data = nodeData.getData();
        if (data != null) {
            JSONObject ext = data.optJSONObject(decrypt_string.decrypt(new int[]{17195, 74, 69, 66, 70, 110, 93, 78, 69, 95}));
            if (ext != null) {
                JSONObject targetConfig = ext.optJSONObject(decrypt_string.decrypt(new int[]{56576, 108, 111, 116, 116, 105, 101, 95, 98, 97, 99, 107}));
                if (targetConfig != null) {
                    int showState = targetConfig.optInt(decrypt_string.decrypt(new int[]{36364, 100, 104}), -1);
                    if (show) {
                        if (showState == 0) {
                            // The lookup starts from the event's own component, so the widget is
                            // searched in the tree that component belongs to.
                            BaseWidget viewByWidgetId = findViewByName(nodeData.getComponent(), decrypt_string.decrypt(new int[]{56576, 108, 111, 116, 116, 105, 101, 95, 98, 97, 99, 107}));
                            if (viewByWidgetId != null) {
                                viewByWidgetId.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (showState == 1) {
                            BaseWidget viewByWidgetId = findViewByName(nodeData.getComponent(), decrypt_string.decrypt(new int[]{56576, 108, 111, 116, 116, 105, 101, 95, 98, 97, 99, 107}));
                            if (viewByWidgetId != null) {
                                viewByWidgetId.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a widget by name starting from the root of the given widget's tree.
     *
     * @param view         any widget in the tree
     * @param wildcardName widget name to look up
     * @return the matching widget, or null
     */
    private BaseWidget findViewByName(BaseWidget view, String wildcardName) {
        // Climbs getContainer links until a widget with no container is reached, then searches
        // from that top widget; a null start returns null.
        if (view == null) return null;
        // Find root node.
        BaseWidget superView = view;
        while (superView.getContainer() != null) {
            superView = superView.getContainer();
        }
        // Find target view from root node.
        return superView.findByIdentifier(wildcardName);
    }

    /**
     * Check whether current event is an interaction action.
     *
     * @param nodeData current event node
     */
    private boolean isInteractAction(NodeData nodeData) {
        if (nodeData == null) return false;
        // Only depth 1 events can be interaction actions, and only when their data carries the
        // configured boolean set to true; missing data or flag means false.
        if (nodeData.getDepth() == 1) {
            JSONObject object = nodeData.getData();
            if (object == null) return false;
            return object.optBoolean(decrypt_string.decrypt(new int[]{51205, 105, 106, 113, 113, 108, 96, 64, 115, 96, 107, 113}), false);
        }
        return false;
    }

    /**
     * Interactive action inside panel.
     *
     * @param nodeData event node data
     */
    private void handleInteractAction(NodeData nodeData, EventDispatcher.Listener widget, EventDispatcher.FailureListener callback) {
        // Data is non-null here because isInteractAction returned true for this node; an empty
        // action name ends the handling, and unmatched names are ignored.
        JSONObject data = nodeData.getData();
        String objectClick = data.optString(decrypt_string.decrypt(new int[]{4509, 233, 228, 237, 248}), null);
        if (TextUtils.isEmpty(objectClick)) {
            return;
        }

        // One action name is reported like a normal event with source 0, while the other only
        // notifies interactListener, if one is set.
        if (objectClick.equals(decrypt_string.decrypt(new int[]{18245, 38, 41, 44, 38, 46, 0, 51, 32, 43, 49}))) {
            reportEvent(nodeData, widget, callback, 0);
        } else if (objectClick.equals(decrypt_string.decrypt(new int[]{63374, 237, 226, 225, 253, 235}))) {
            if (interactListener != null) {
                interactListener.onInteract();
            }
        }
    }

    /**
     * If clicked view meets configured visibility rules, set visibility dynamically.
     *
     * @param data event data
     */
    private void applyVisibilityRules(JSONObject data) {
        if (data == null) {
            return;
        }
        String visibility = data.optString(decrypt_string.decrypt(new int[]{11332, 48, 61, 52, 33}));
        String widgetId = data.optString(decrypt_string.decrypt(new int[]{51343, 225, 224, 235, 234, 198, 235}));
        if (TextUtils.isEmpty(widgetId)) {
            return;
        }
        if (rootView == null) return;
        BaseWidget<View> viewByWidgetId = rootView.findByIdentifier(widgetId);
        if (viewByWidgetId != null) {
            if (TextUtils.equals(visibility, decrypt_string.decrypt(new int[]{3991, 248, 249, 196, 255, 248, 224}))) {
                viewByWidgetId.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(visibility, decrypt_string.decrypt(new int[]{51035, 52, 53, 31, 50, 40, 54, 50, 40, 40}))) {
                viewByWidgetId.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the event's type string to an interaction code, defaulting to 0 for unknown types,
     * builds a ClickInfo from the touch tracker and the component's attributes, then notifies
     * renderListener and passes the sibling node on to the widget.
     */
    private void reportEvent(NodeData nodeData, EventDispatcher.Listener widget, EventDispatcher.FailureListener callback, int source) {
        if (nodeData == null) return;
        BaseWidget component = nodeData.getComponent();
        if (component == null) return;
        JSONObject eventObject = nodeData.getData();
        if (eventObject == null) return;
        String type = eventObject.optString(decrypt_string.decrypt(new int[]{39652, 144, 157, 148, 129}));
        // The custom string and int keep these defaults unless the type maps to code 2, which
        // reads both from the event data.
        String customStr = decrypt_string.decrypt(new int[]{18614});
        int customInt = -1;
        int interactType = 0;
        if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{36982, 21, 26, 31, 21, 29, 51, 0, 19, 24, 2}))) {
            interactType = 2;
            customStr = eventObject.optString(decrypt_string.decrypt(new int[]{9931, 184, 190, 169, 136, 164, 165, 189, 174, 185, 191, 135, 162, 165, 160, 159, 170, 172}));
            customInt = eventObject.optInt(decrypt_string.decrypt(new int[]{17280, 228, 240, 225, 208, 239, 243, 233, 244, 233, 239, 238}), -1);
        } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{56440, 21, 13, 12, 29, 46, 17, 28, 29, 23}))) {
            interactType = 5;
            // A sound type event stores both image URLs for later setSoundMute calls, replacing
            // any earlier ones even with empty strings.
            unmutedUrl = eventObject.optString(decrypt_string.decrypt(new int[]{31849, 4, 28, 29, 12, 58, 27, 10}));
            mutedUrl = eventObject.optString(decrypt_string.decrypt(new int[]{57162, 63, 36, 39, 63, 62, 47, 25, 56, 41}));
        } else {
            if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{12194, 198, 203, 209, 206, 203, 201, 199}))) {
                interactType = 3;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{33354, 57, 33, 35, 58}))) {
                interactType = 6;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{4048, 191, 160, 181, 190, 128, 191, 188, 185, 179, 169}))) {
                interactType = 7;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{31735, 152, 135, 146, 153, 182, 135, 135, 167, 152, 155, 158, 148,
                    142}))) {
                interactType = 9;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{41277, 82, 77, 88, 83, 124, 77, 77, 109, 88, 79, 80, 84, 78, 78,
                    84, 82, 83}))) {
                interactType = 10;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{40082, 241, 254, 253, 225, 247}))) {
                interactType = 8;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{2799, 128, 159, 138, 129, 174, 159, 159, 169, 154, 129, 140, 155,
                    134, 128, 129, 171, 138, 156, 140}))) {
                interactType = 12;
            } else if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{13521, 167, 184, 181, 180, 190, 146, 190, 191, 165, 163, 190, 189}))
                    || TextUtils.equals(type, decrypt_string.decrypt(new int[]{23218, 194, 211, 199, 193, 215, 228, 219, 214, 215, 221}))) {
                interactType = 4;
            }
        }

        ClickInfo.Builder builder = new ClickInfo.Builder()
                .setDownRawX(touchTracker.getDownRawX())
                .setDownRawY(touchTracker.getDownRawY())
                .setUpRawX(touchTracker.getUpRawX())
                .setUpRawY(touchTracker.getUpRawY())
                .setWidgetInfo(component.getAttributes())
                .setDownTime(touchTracker.getDownTime())
                .setUpTime(touchTracker.getUpTime())
                .setCustomString(customStr)
                .setCustomInt(customInt);
        JSONObject extInfo = new JSONObject();
        // Source is 0 for plain events, 1 for screen checks and 2 for sensor triggers; only
        // non-zero sources are written into the extras.
        if (source > 0) {
            String keySource = decrypt_string.decrypt(new int[]{62340, 231, 235, 234, 242, 225, 246, 240, 197, 231, 240, 237, 235, 234, 208, 253, 244, 225});
            try {
                extInfo.put(keySource, source);
            } catch (Throwable ignored) {

            }
        }

        View componentView = component.getView();
        try {
            if (componentView instanceof TextView) {
                CharSequence text = ((TextView) componentView).getText();
                if (text != null) {
                    String textStr = text.toString();
                    // A TextView whose text contains the configured marker adds a true flag to the
                    // extras; JSON errors here are ignored and leave the flag out.
                    if (textStr.contains(decrypt_string.decrypt(new int[]{46858, 129281, 79991}))) {
                        String keyTextFlag = decrypt_string.decrypt(new int[]{2881, 40, 50, 30, 34, 46, 44, 49, 45, 40, 32, 47, 53, 30, 37, 46, 54, 47, 45, 46, 32, 37});
                        extInfo.put(keyTextFlag, true);
                    }
                }
            }
        } catch (JSONException e) {
        }

        // In preview mode with preview settings present, events flagged in their data also record
        // their type string in the extras.
        if (materialMeta != null && materialMeta.isPreviewMode() && previewEnabled) {
            if (eventObject.optBoolean(decrypt_string.decrypt(new int[]{55474, 199, 209, 218, 211, 219, 220}), false)) {
                try {
                    String keyEventType = decrypt_string.decrypt(new int[]{31445, 160, 182, 189, 180, 188, 187, 138, 176, 163, 176, 187, 161, 138, 187, 180, 184, 176});
                    extInfo.put(keyEventType, type);
                } catch (JSONException e) {
                }
            }
        }

        builder.setExtInfo(extInfo);
        ClickInfo clickInfo = builder.build();
        // Notify Ad SDK interaction listeners.
        if (renderListener != null) {
            renderListener.onInteract(componentView, interactType, clickInfo);
        }
        // Calling onEvent with the sibling node lets the template run the next linked event after
        // this one has been reported.
        if (widget != null && nodeData.getSibling() != null) {
            widget.onEvent(nodeData.getSibling());
        }

    }

    @Override
    public void onTrigger(BaseWidget baseWidget, String wildcardName, TriggerConfig.ActionConfig config) {

    }

    @Override
    public View getRenderView() {
        return container;
    }

    @Override
    public void updateLoadingTip(CharSequence charSequence, int i, int i1, boolean b) {
        if (rootView == null) return;
        BaseWidget tipWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{44222, 221, 209, 203, 208, 202, 225,
                218, 209, 201, 208, 225, 205, 213, 215, 206, 225, 221, 209, 208, 202, 223, 215, 208, 219, 204}));
        if (tipWidget != null && tipWidget.getView() != null) {
            tipWidget.getView().setVisibility(View.VISIBLE);
        }
        BaseWidget<View> progressTextWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{59855, 172, 160, 186, 161,
                187, 144, 171, 160, 184, 161}));
        BaseWidget<View> statusTextWidget = rootView.findByIdentifier(decrypt_string.decrypt(new int[]{47990, 5, 29, 31, 6}));
        if ((Object) progressTextWidget instanceof TextWidget && (Object) statusTextWidget instanceof TextWidget) {
            String suffix = decrypt_string.decrypt(new int[]{28744, 59, 104});
            if (i1 == 0) {
                if (TextUtils.equals(charSequence, decrypt_string.decrypt(new int[]{44946, 162})) || b) {
                    ((TextView) ((TextWidget) (Object) progressTextWidget).getView()).setVisibility(View.GONE);
                    ((TextWidget) (Object) statusTextWidget).setText(decrypt_string.decrypt(new int[]{17684, 116967, 117459}));
                } else {
                    ((TextWidget) (Object) progressTextWidget).setText(charSequence + suffix);
                    ((TextWidget) (Object) statusTextWidget).setText(decrypt_string.decrypt(new int[]{45606, 90, 6, 81877, 81377}));
                    ((TextView) ((TextWidget) (Object) statusTextWidget).getView()).setVisibility(View.VISIBLE);
                }
            } else {
                ((TextWidget) (Object) progressTextWidget).setText(charSequence + suffix);
            }
        }
    }

    @Override
    public void onTouch(BaseWidget baseWidget, MotionEvent motionEvent) {
        // Down stores integer and raw positions plus time, tool, device and source, and up stores
        // raw position and time, so reportEvent has both ends of the last gesture; other actions
        // such as move or cancel leave the tracker unchanged.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTracker.setDownX((int) motionEvent.getRawX());
                touchTracker.setDownY((int) motionEvent.getRawY());
                touchTracker.setDownRawX(motionEvent.getRawX());
                touchTracker.setDownRawY(motionEvent.getRawY());
                touchTracker.setDownTime(System.currentTimeMillis()); // Press timestamp.
                touchTracker.setToolType(motionEvent.getToolType(0));
                touchTracker.setDeviceId(motionEvent.getDeviceId());
                touchTracker.setSource(motionEvent.getSource());
                break;
            case MotionEvent.ACTION_UP:
                touchTracker.setUpRawX(motionEvent.getRawX()); // Release point x-axis.
                touchTracker.setUpRawY(motionEvent.getRawY()); // Release point y-axis.
                touchTracker.setUpTime(System.currentTimeMillis()); // Released timestamp.
                break;
        }
    }
}
