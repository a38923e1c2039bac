// Stand-in for the Pangle ad SDK class DynamicRenderer (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRenderer {
    public DynamicRenderer() {
    }
    public static String buildUgenoUrl(android.content.Context context, String url, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String videoUrl) { return null; }
    public static boolean canShowUgeno(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String clickUrl) { return false; }
    public static Object getCommonParams() { return null; }
    public static int getRenderType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo == null ? 0 : adInfo.getDynamicRenderType(); }
    public static boolean isRefreshEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static int getUgenoStatus(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String clickUrl) { return 0; }
    public static boolean hasTemplate(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return false; }
    public static boolean isDynamicRender(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isTemplateReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return false; }
    public static boolean isUgenoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static void preload(Object id, Object url, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressContainer container) {}
    public static boolean hasTemplate(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isTemplateReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
