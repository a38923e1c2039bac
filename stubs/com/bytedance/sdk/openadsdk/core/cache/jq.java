// Stand-in for the Pangle ad SDK class jq (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class jq {
    public jq() {
    }
    public static Object c() { return null; }
    public static String c(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static boolean ci(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static u d() { return null; }
    public static int d(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return 0; }
    public static String dr(String path) { return path; }
    public static String f(android.content.Context context) { return null; }
    public static String f(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static Object i() { return null; }
    public static String it(android.content.Context context) { return null; }
    public static Object lb(String path) { return null; }
    public static boolean ln(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static Object m() { return null; }
    public static String ns() { return null; }
    public static Object oe() { return null; }
    public static Object oe(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(android.content.Context context) { return null; }
    public static org.json.JSONObject u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, Object extra) { return null; }
    public static void u(java.util.Map<String,Object> map, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) {}
    public static boolean um(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static String x() { return null; }
    public static boolean x(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
    public static Object xz() { return null; }
    public static String z(android.content.Context context) { return null; }
    public static void z(org.json.JSONObject json) {}
    public static String ln() { return null; }
}
