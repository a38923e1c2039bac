// Stand-in for the Pangle JS bridge's method registry of one bridge.
package com.bytedance.sdk.component.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeRequest {
    private final RequestBuilder builder;
    private final Map<String, Object> methods = new ConcurrentHashMap<>();

    public BridgeRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public RequestBuilder getBuilder() {
        return builder;
    }

    public BridgeRequest registerMethod(String name, SyncBridgeMethod<?, ?> method) {
        methods.put(name, method);
        return this;
    }

    public BridgeRequest registerMethod(String name, BridgeMethod<?, ?> method) {
        methods.put(name, method);
        return this;
    }

    public BridgeRequest registerSync(String name, SyncBridgeMethod<?, ?> method) {
        return registerMethod(name, method);
    }

    public BridgeRequest register(String name, BridgeMethod.Factory factory) {
        methods.put(name, factory);
        return this;
    }

    public BridgeRequest registerAsync(String name, AsyncBridgeMethod.Factory factory) {
        methods.put(name, factory);
        return this;
    }

    public BridgeRequest registerProvider(String name, AsyncBridgeMethod.Provider provider) {
        methods.put(name, provider);
        return this;
    }

    public Object getMethod(String name) {
        return methods.get(name);
    }

    public boolean isRegistered(String name) {
        return methods.containsKey(name);
    }
}
