// Stand-in for the Pangle ad SDK class xz (members from its callers).
package com.bytedance.sdk.component.utils;

public class xz {
    public xz() {
    }
    public static void f(String p0, String p1) { android.util.Log.d(p0, String.valueOf(p1)); }
    public static void f(String tag, Object... parts) { android.util.Log.d(tag, java.util.Arrays.toString(parts)); }
    public static void it(String p0, String p1) { android.util.Log.i(p0, String.valueOf(p1)); }
    public static void ln(String p0, String p1) { android.util.Log.w(p0, String.valueOf(p1)); }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static String z(String p0) { return null; }
    public static String z(String p0, String p1) { android.util.Log.e(p0, String.valueOf(p1)); return null; }
    public static String z(String p0, String p1, Throwable p2) { android.util.Log.e(p0, String.valueOf(p1), p2); return null; }
}
