// Stand-in for the Pangle ad SDK class w (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class w {
    public w() {
    }
    public static int[] ci(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object i(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static int ln(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return 0; }
    public static Object ns(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object p(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static com.bykv.vk.openvk.component.video.api.model.it u(int value, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
}
