// Stand-in for the Pangle ad SDK class DynamicRenderView (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class DynamicRenderView {
    public DynamicRenderView() {
    }
    public static void handleMarketParams(java.util.Map<String,Object> p0, Object p1, String p2, String p3) {}
    public static void handleMarketResult(java.util.Map<String,Object> p0, Object p1, String p2, String p3) {}
    public static void render(java.util.Map<String,Object> p0, boolean p1, Object p2, Object p3) {}
}
