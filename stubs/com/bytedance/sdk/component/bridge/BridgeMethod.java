// Stand-in for the Pangle JS bridge's bridge method: a named handler with its settings.
package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

public class BridgeMethod<P, R> {
    private String name;
    private Object handler;
    private Object resolver;
    private Object callback;
    private JSONObject config;
    private boolean failed;

    public BridgeMethod() {
    }

    public BridgeMethod(String name, Object handler, Object resolver, Object callback, JSONObject config) {
        this.name = name;
        this.handler = handler;
        this.resolver = resolver;
        this.callback = callback;
        this.config = config;
    }

    public String getName() {
        return name;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void update(JSONObject config) {
        this.config = config;
    }

    // Subclasses handle the call; the base method does nothing.
    public void handle(P params, CallContext context) throws Exception {
    }

    // Called when the bridge lets go of the method; the base method holds nothing.
    public void onRelease() {
    }

    public void reportFailure() {
        failed = true;
    }

    public boolean isFailed() {
        return failed;
    }

    public interface Factory {
        BridgeMethod create();
    }
}
