// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public interface oe {
    com.bytedance.sdk.openadsdk.core.ugeno.lb.f u = null;
    static Object ci() { return null; }
    static float d() { return 0f; }
    static long i() { return 0L; }
    static String it() { return null; }
    static Object m() { return null; }
    static Object ns() { return null; }
    static String oe() { return null; }
    static boolean u() { return false; }
    static int u(android.content.Context context, boolean flag) { return 0; }
    static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(boolean flag) { return null; }
    static void u(org.json.JSONObject json) {}
    static Object x() { return null; }
    static String lb() { return null; }
}
