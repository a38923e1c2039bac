// Stand-in for the Pangle ad SDK class AdRequestCache (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdRequestCache {
    public AdRequestCache() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.js.render.RenderBridge get(String p0, Class<com.bytedance.sdk.openadsdk.bridge.js.render.RenderBridge> p1) { return null; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 load(String p0, Class<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> p1) { return null; }
    public static com.bytedance.sdk.openadsdk.bridge.render.market.RenderBridge parse(String p0, Class<com.bytedance.sdk.openadsdk.bridge.render.market.RenderBridge> p1) { return null; }
    public static void put(Object p0, com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge p1) {}
    public static void put(String p0, com.bytedance.sdk.openadsdk.api.splash.listener.RenderBridge p1) {}
    public static void remove(Object p0) {}
    public static void remove(String p0) {}
    public static void store(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {}
}
