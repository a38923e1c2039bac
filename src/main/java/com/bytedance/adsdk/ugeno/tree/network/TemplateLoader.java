/*
 * Acts as an EventDispatcher placed in front of another dispatcher. load either passes the node
 * straight on or, when shouldLoadFromNetwork holds, stores the node and listeners in one shared
 * LoadCallback and runs a RequestChain built from a string in the node's data, with config as
 * headers. A response goes through handleResponse, which replaces the stored node with one merged
 * from the response's resource configs and sets the callback as the request's completion. The
 * callback's onSuccess then forwards the merged node to the next dispatcher. A failed request
 * forwards the original node instead, and loadTemplate only delegates.
 */
package com.bytedance.adsdk.ugeno.tree.network;

import android.util.Log;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.template.TemplateCallback;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.sdk.component.request.interceptor.ChainListener;
import com.bytedance.sdk.component.offline.callback.Completion;
import com.bytedance.sdk.component.offline.config.ConfigGroup;
import com.bytedance.sdk.component.offline.config.ResourceConfig;
import com.bytedance.sdk.component.offline.config.RequestFactory;
import com.bytedance.sdk.component.request.RequestChain;
import com.bytedance.sdk.component.request.RequestContext;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the node's data over the network when enabled, otherwise hands the request to the next dispatcher.
 */
public class TemplateLoader implements EventDispatcher {

    /**
     * One callback per loader serves every load, so a load started before the previous one
     * completes replaces its node and listeners; volatile supports the double-checked creation in
     * getCache.
     */
    private volatile LoadCallback callback;

    /**
     * When null, every pass-through and loadTemplate call does nothing.
     */
    private EventDispatcher next;

    private String key;

    private boolean enabled = true;

    /**
     * When set, responses are not merged and no completion is attached to the request.
     */
    private boolean ignoreCache = false;

    private JSONObject config;

    /**
     * Non-static so onSuccess can reach the enclosing loader and its next dispatcher.
     */
    public class LoadCallback extends Completion {

        public EventDispatcher.FailureListener failureListener;

        private NodeData data;

        private EventDispatcher.Listener listener;

        public LoadCallback() {
        }

        public static NodeData dataOf(LoadCallback loadCallback) {
            return loadCallback.data;
        }

        public void setData(NodeData nodeData) {
            this.data = nodeData;
        }

        public void setListener(EventDispatcher.Listener listener) {
            this.listener = listener;
        }

        public void setFailureListener(EventDispatcher.FailureListener failureListener) {
            this.failureListener = failureListener;
        }

        @Override
        public void onSuccess() {
            // Forwards whatever node was last stored: the merged node once handleResponse has run,
            // otherwise the one set by loadFromNetwork.
            TemplateLoader.dispatch(TemplateLoader.this, this.data, this.listener, this.failureListener);
        }
    }

    public TemplateLoader(EventDispatcher eventDispatcher) {
        this.next = eventDispatcher;
    }

    /**
     * Static bridge used by the inner callback classes to reach the private passToNext.
     */
    public static void dispatch(TemplateLoader templateLoader, NodeData nodeData, EventDispatcher.Listener listener, EventDispatcher.FailureListener failureListener) {
        templateLoader.passToNext(nodeData, listener, failureListener);
    }

    private void loadFromNetwork(NodeData nodeData, EventDispatcher.Listener listener, EventDispatcher.FailureListener failureListener) {
        if (this.callback == null) {
            this.callback = getCache();
        }
        // Node and listeners are stored before the data check; a node without data ends the load
        // here, with no request sent and nothing passed on.
        this.callback.setData(nodeData);
        this.callback.setListener(listener);
        this.callback.setFailureListener(failureListener);
        JSONObject data = nodeData.getData();
        if (data == null) {
            return;
        }
        // The request target is read from the node's data, and config is supplied as the headers.
        new RequestChain.Builder(data.optString(decrypt_string.decrypt(new int[]{56408, 44, 33, 40, 61}))).setHeaders(this.config).setListener(new ChainListener() {
            @Override
            public void onResponse(RequestContext requestContext) {
                TemplateLoader.onResponse(TemplateLoader.this, requestContext);
            }

            @Override
            public void onError(RequestChain requestChain) {
                // On error the original, unmerged node is forwarded so the next dispatcher still
                // gets the load.
                TemplateLoader.dispatch(TemplateLoader.this, nodeData, listener, failureListener);
            }
        }).build().execute();
    }

    private void passToNext(NodeData nodeData, EventDispatcher.Listener listener, EventDispatcher.FailureListener failureListener) {
        if (this.next == null) {
            return;
        }
        this.next.load(nodeData, listener, failureListener);
    }

    private LoadCallback getCache() {
        if (this.callback != null) {
            return this.callback;
        }
        // The lock is on the class object, so it is shared by all loaders; the second null check
        // stops two threads from each creating a callback.
        synchronized (LoadCallback.class) {
            if (this.callback != null) {
                return this.callback;
            }
            this.callback = new LoadCallback();
            return this.callback;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConfig(JSONObject jsonObject) {
        this.config = jsonObject;
    }

    public boolean shouldLoadFromNetwork() {
        // All four must hold: enabled, a non-null key, a key that sorts at or after a fixed string
        // under String.compareTo (lexicographic), and a non-null config.
        return this.enabled && this.key != null && decrypt_string.decrypt(new int[]{64951, 132}).compareTo(this.key) <= 0 && this.config != null;
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

    @Override
    public void load(NodeData nodeData, EventDispatcher.Listener listener, EventDispatcher.FailureListener failureListener) {
        if (shouldLoadFromNetwork()) {
            loadFromNetwork(nodeData, listener, failureListener);
        } else {
            passToNext(nodeData, listener, failureListener);
        }
    }

    @Override
    public void loadTemplate(BaseWidget baseWidget, String str, TemplateCallback.Callback callback) {
        if (this.next == null) {
            return;
        }
        this.next.loadTemplate(baseWidget, str, callback);
        // Logs only after delegating, and only when a next dispatcher exists.
        Log.d(decrypt_string.decrypt(new int[]{61598, 203, 217, 251, 240, 219, 232, 251, 240, 234}), decrypt_string.decrypt(new int[]{43195, 212, 213, 238, 252, 222, 213, 254, 205, 222, 213, 207, 129, 155}));
    }

    public static void onResponse(TemplateLoader templateLoader, RequestContext requestContext) {
        templateLoader.handleResponse(requestContext);
    }

    private void handleResponse(RequestContext requestContext) {
        if (this.ignoreCache) {
            return;
        }
        LoadCallback cache = getCache();
        // The merge starts from the node stored by loadFromNetwork, and its result replaces it in
        // the shared callback.
        cache.setData(mergeResult(LoadCallback.dataOf(cache), requestContext));
        requestContext.setCompletion(cache);
    }

    public NodeData mergeResult(NodeData nodeData, RequestContext requestContext) {
        // Null inputs, or a node with no component, return the given node unchanged, so the
        // callback keeps the original.
        if (nodeData == null || requestContext == null) {
            return nodeData;
        }
        // The merged node keeps the original depth; buildJson gives it the request's url and
        // headers and the original component.
        NodeData merged = new NodeData();
        BaseWidget component = nodeData.getComponent();
        if (component == null) {
            return nodeData;
        }
        merged.setDepth(nodeData.getDepth());
        ResourceConfig request = requestContext.getRequest();
        JSONObject buildJson = buildJson(component, merged, request);
        ConfigGroup configGroup = RequestFactory.forTag(requestContext.getTag());
        List<ResourceConfig> filterItems = configGroup.filterItems(request, component.getDataObject(), new HashMap());
        merged.setData(buildJson);
        // Only the first filtered item is used, and it becomes the merged node's sibling; a null
        // first item returns at once, skipping the lazy items too.
        if (!filterItems.isEmpty()) {
            ResourceConfig resourceConfig = filterItems.get(0);
            if (resourceConfig == null) {
                return merged;
            }
            NodeData sibling = new NodeData();
            sibling.setData(buildJson(component, sibling, resourceConfig));
            sibling.setComponent(component);
            merged.setSibling(sibling);
        }
        // Likewise, the first lazy item becomes the merged node's parent.
        List<ResourceConfig> lazyItems = configGroup.getLazyItems(request, component.getDataObject(), new HashMap());
        if (!lazyItems.isEmpty()) {
            ResourceConfig lazyConfig = lazyItems.get(0);
            if (lazyConfig == null) {
                return merged;
            }
            NodeData parent = new NodeData();
            parent.setData(buildJson(component, parent, lazyConfig));
            parent.setComponent(component);
            merged.setParent(parent);
        }
        return merged;
    }

    /**
     * Builds an object with the url under a fixed key and each header as its own top-level key,
     * for example headers {a: 1} add "a": "1". A header whose name equals the url key overwrites
     * the url, since put replaces. Any JSONException yields an empty object.
     */
    private JSONObject buildJson(BaseWidget baseWidget, NodeData nodeData, ResourceConfig resourceConfig) {
        try {
            JSONObject json = new JSONObject();
            if (resourceConfig == null) {
                return json;
            }
            Map<String, String> headers = resourceConfig.getHeaders();
            String url = resourceConfig.getUrl();
            // Setting the component on the given node is a side effect that callers rely on for
            // the merged node.
            nodeData.setComponent(baseWidget);
            json.put(decrypt_string.decrypt(new int[]{59353, 173, 160, 169, 188}), url);
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return json;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
