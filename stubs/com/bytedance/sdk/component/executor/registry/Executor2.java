// Stand-in for the Pangle ad SDK class Executor2 (members from its callers).
package com.bytedance.sdk.component.executor.registry;

public class Executor2 {
    public Executor2() {
    }
    public static com.bytedance.sdk.component.executor.registry.Executor2 getInstance() { return null; }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeAction p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCall p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCallback p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCommand p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeEvent p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeHandler p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeInvoker p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeJob p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeMessage p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeOperation p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeProcessor p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeQuery p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeReceiver p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeRequest p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeSignal p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeStep p1) {}
    public void register(String p0, com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeTask p1) {}
}
