// Stand-in for the Pangle ad SDK class DynamicRenderView (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class DynamicRenderView {
    public DynamicRenderView() {
    }
    public static void handleMarketParams(java.util.Map<String,Object> map, Object oldMarketMap, String sdkRenderUrl, String webTitle) {}
    public static void handleMarketResult(java.util.Map<String,Object> params, Object result, String sdkUrl, String sessionKey) {}
    public static void render(java.util.Map<String,Object> params, boolean flag, Object sdkUrl, Object sessionKey) {}
}
