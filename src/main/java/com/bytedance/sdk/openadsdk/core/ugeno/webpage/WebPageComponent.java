/*
 * Loads a page template for an ad, renders it into a container with a TemplateRenderer, and
 * handles touches and actions from the rendered widgets. loadWebData gets the template id and
 * version from the DynamicInfo. It uses the template cached in TemplateCacheManager when there is
 * one, otherwise it requests one, and either way hands the result to showPage. showPage binds a
 * data source holding the extra parameters and registers this object as the renderer's creator. On
 * the main thread it then renders the template, fills it with the ad's JSON and adds the view.
 * Depth-one nodes that reach load are treated as actions, and onTouch keeps the gesture that one
 * of those actions passes on.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.webpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.DataSource;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.TemplateRenderer;
import com.bytedance.adsdk.ugeno.tree.TouchCallback;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.cache.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.network.ApiRequest;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoLoadListener;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCacheManager;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebPageComponent implements EventDispatcher, TouchCallback {
    /**
     * Receives the rendered node's view and the touch record for one action. When it is null, that
     * action is ignored.
     */
    private AdSlotInfo adListener;
    private AdInfo2 adModel;
    private UgenoLoadListener callback;
    private Context context;
    private ViewGroup container;
    private Map<String, Object> extraParams;
    private DynamicInfo loader;
    /**
     * Holds the ad's JSON once showPage has run and is null before then. destroyWebView and
     * setDownloadListener pass whatever it holds to PageWebView.
     */
    private JSONObject renderData;
    private BaseWidget renderer;
    /**
     * One record reused for every touch and overwritten by each new gesture, so an action sees
     * only the most recent one.
     */
    private EventData2 touchTracker = new EventData2();

    public WebPageComponent(Context context, ViewGroup viewGroup, DynamicInfo dynamicInfo, AdInfo2 adInfo2) {
        this.context = context;
        this.container = viewGroup;
        this.loader = dynamicInfo;
        this.adModel = adInfo2;
    }

    public void destroyWebView() {
        PageWebView.releaseWebView(this.renderData);
    }

    /**
     * Every failure path reports code -1. With no callback set, failures produce no report.
     */
    public void setCallback(UgenoLoadListener loadCallback) {
        this.callback = loadCallback;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        PageWebView.setDownloadListener(this.renderData, downloadListener);
    }

    /**
     * Set the callback, the ad listener and the extra parameters before calling this. showPage
     * reads the extra parameters when it builds the data source.
     */
    public void loadWebData() {
        DynamicInfo dynamicInfo = this.loader;
        if (dynamicInfo == null) {
            UgenoLoadListener loadCallback = this.callback;
            if (loadCallback != null) {
                loadCallback.onLoadFailed(-1);
                return;
            }
            return;
        }
        String templateId = dynamicInfo.getTemplateId();
        String templateVersion = this.loader.getTemplateVersion();
        this.loader.prepare();
        // The lookup uses both id and version. On a miss, the template is requested with the same
        // DynamicInfo.
        JSONObject cachedTemplate = TemplateCacheManager.getInstance().getTemplate(templateId, templateVersion);
        if (cachedTemplate == null) {
            // Not cached yet: fetch the template first
            ApiRequest.requestFromModel(this.loader, new ApiRequest.JsonResultCallback() {
                @Override
                public void onSuccess(JSONObject jSONObject) {
                    // showPage posts its view work to the main handler, so it can be called from
                    // the request's callback thread.
                    WebPageComponent.this.showPage(jSONObject);
                }

                @Override
                public void onFailure() {
                    if (WebPageComponent.this.callback != null) {
                        WebPageComponent.this.callback.onLoadFailed(-1);
                    }
                }
            });
        } else {
            showPage(cachedTemplate);
        }
    }

    public void showPage(final JSONObject jSONObject) {
        // Each call builds a new renderer and data source. The extra parameters map goes under one
        // fixed key, and the data source is bound under another.
        final TemplateRenderer templateRenderer = new TemplateRenderer(this.context);
        final JSONObject adJson = this.adModel.toJsonObject();
        // Stored before rendering so that destroyWebView and setDownloadListener use the same JSON
        // object the renderer is updated with below.
        this.renderData = adJson;
        DataSource dataSource = new DataSource();
        dataSource.setContext(this.context);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(decrypt_string.decrypt(new int[]{7621, 174, 160, 188, 154, 183, 160, 178, 164, 183, 161, 154, 181, 164, 162, 160}), this.extraParams);
        dataSource.setData(hashMap);
        templateRenderer.bind(decrypt_string.decrypt(new int[]{59308, 222, 201, 219, 205, 222, 200, 243, 220, 205, 203, 201}), dataSource);
        templateRenderer.setCreator(this);
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The template is rendered first, then filled with the ad JSON. Only a non-null
                // root is added, with the renderer's width and height as its size.
                WebPageComponent.this.renderer = templateRenderer.render(jSONObject);
                if (WebPageComponent.this.renderer == null) {
                    if (WebPageComponent.this.callback != null) {
                        WebPageComponent.this.callback.onLoadFailed(-1);
                    }
                    return;
                }
                templateRenderer.update(adJson);
                WebPageComponent.this.container.addView(WebPageComponent.this.renderer.getView(), new FrameLayout.LayoutParams(WebPageComponent.this.renderer.getWidth(), WebPageComponent.this.renderer.getHeight()));
                if (WebPageComponent.this.callback != null) {
                    WebPageComponent.this.callback.onLoadSuccess(WebPageComponent.this.renderer.getView());
                }
            }
        });
    }

    @Override
    public void load(NodeData node, EventDispatcher.Listener eventTarget, EventDispatcher.FailureListener eventCallback) {
        // Only nodes at depth one trigger actions. Null nodes and deeper nodes are ignored.
        if (node == null) {
            return;
        }
        if (node.getDepth() == 1) {
            handleAction(node, node.getData());
        }
    }

    /**
     * Reads one field that names the action, and does nothing when it is empty. One action value
     * passes the node's view and the touch record to the ad listener. Another reports and opens
     * through DelegateLauncher. Any other value is ignored.
     */
    private void handleAction(NodeData nodeData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String action = jSONObject.optString(decrypt_string.decrypt(new int[]{25147, 79, 66, 75, 94}));
        if (TextUtils.isEmpty(action)) {
            return;
        }
        action.hashCode();
        if (!action.equals(decrypt_string.decrypt(new int[]{4838, 133, 138, 143, 133, 141, 163, 144, 131, 136, 146}))) {
            if (action.equals(decrypt_string.decrypt(new int[]{11763, 156, 131, 150, 157, 163, 156, 159, 154, 144, 138}))) {
                DelegateLauncher.reportAndOpen(this.context, this.adModel);
            }
        } else if (this.adListener != null) {
            this.adListener.renderAd(nodeData.getComponent().getView(), this.touchTracker);
        }
    }

    public void setAdListener(AdSlotInfo adSlotInfo) {
        this.adListener = adSlotInfo;
    }

    @Override
    public void onTouch(BaseWidget baseWidget, MotionEvent motionEvent) {
        this.touchTracker.setDeviceId(motionEvent.getDeviceId());
        this.touchTracker.setToolType(motionEvent.getToolType(0));
        this.touchTracker.setSource(motionEvent.getSource());
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    return;
                }
                this.touchTracker.setEndX(motionEvent.getRawX());
                this.touchTracker.setEndY(motionEvent.getRawY());
                return;
            }
            this.touchTracker.setEndX(motionEvent.getRawX());
            this.touchTracker.setEndY(motionEvent.getRawY());
            this.touchTracker.setEndTime(System.currentTimeMillis());
            return;
        }
        // Down coordinates are cut to ints while start coordinates keep their float values, so a
        // raw x of 100.7 gives 100 and 100.7.
        this.touchTracker.setDownX((int) motionEvent.getRawX());
        this.touchTracker.setDownY((int) motionEvent.getRawY());
        this.touchTracker.setStartX(motionEvent.getRawX());
        this.touchTracker.setStartY(motionEvent.getRawY());
        this.touchTracker.setStartTime(System.currentTimeMillis());
        this.touchTracker.setToolType(motionEvent.getToolType(0));
        this.touchTracker.setDeviceId(motionEvent.getDeviceId());
        this.touchTracker.setSource(motionEvent.getSource());
        this.touchTracker.setHasTouch(true);
        DeviceInfoReporter.forwardTouchEvent(motionEvent);
    }

    @Override
    public void onTrigger(BaseWidget baseWidget, String name, TriggerConfig.ActionConfig actionConfig) {
    }

    /**
     * Must be set before showPage runs to be included in the data source.
     */
    public void setExtraParams(Map<String, Object> map) {
        this.extraParams = map;
    }
}
