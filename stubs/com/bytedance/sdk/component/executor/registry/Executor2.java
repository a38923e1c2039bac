// Stand-in for the Pangle ad SDK class Executor2 (members from its callers).
package com.bytedance.sdk.component.executor.registry;

public class Executor2 {
    public Executor2() {
    }
    private static final Executor2 INSTANCE = new Executor2();
    private final java.util.Map<String, Object> methods = new java.util.concurrent.ConcurrentHashMap<>();
    public static com.bytedance.sdk.component.executor.registry.Executor2 getInstance() { return INSTANCE; }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeAction method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCall method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCallback method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCommand method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeEvent method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeHandler method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeInvoker method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeJob method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeMessage method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeOperation method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeProcessor method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeQuery method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeReceiver method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeRequest method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeSignal method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeStep method) { methods.put(name, method); }
    public void register(String name, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeTask method) { methods.put(name, method); }
}
