// Stand-in for the Pangle ad SDK class Executor2 (members from its callers).
package com.bytedance.sdk.component.executor.registry;

public class Executor2 {
    public Executor2() {
    }
    private static final Executor2 INSTANCE = new Executor2();
    private final java.util.Map<String, Object> methods = new java.util.concurrent.ConcurrentHashMap<>();
    public static com.bytedance.sdk.component.executor.registry.Executor2 getInstance() { return INSTANCE; }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeAction p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCall p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCallback p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCommand p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeEvent p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeHandler p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeInvoker p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeJob p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeMessage p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeOperation p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeProcessor p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeQuery p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeReceiver p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeRequest p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeSignal p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeStep p1) { methods.put(p0, p1); }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeTask p1) { methods.put(p0, p1); }
}
