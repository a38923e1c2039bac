// Stand-in for the Pangle ad SDK class DynamicRenderer (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRenderer {
    public DynamicRenderer() {
    }
    public static String buildUgenoUrl(android.content.Context p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, String p3) { return null; }
    public static boolean canShowUgeno(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return false; }
    public static Object getCommonParams() { return null; }
    public static int getRenderType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return p0 == null ? 0 : p0.getDynamicRenderType(); }
    public static boolean isRefreshEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static int getUgenoStatus(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return 0; }
    public static boolean hasTemplate(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0) { return false; }
    public static boolean isDynamicRender(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isTemplateReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0) { return false; }
    public static boolean isUgenoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static void preload(Object p0, Object p1, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressContainer p2) {}
    public static boolean hasTemplate(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isTemplateReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
}
