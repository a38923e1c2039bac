// Stand-in for the Pangle ad SDK class xz (members from its callers).
package com.bytedance.sdk.component.utils;

public class xz {
    public xz() {
    }
    public static void f(String tag, String message) { android.util.Log.d(tag, String.valueOf(message)); }
    public static void f(String tag, Object... parts) { android.util.Log.d(tag, java.util.Arrays.toString(parts)); }
    public static void it(String tag, String message) { android.util.Log.i(tag, String.valueOf(message)); }
    public static void ln(String tag, String message) { android.util.Log.w(tag, String.valueOf(message)); }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static String z(String text) { return null; }
    public static String z(String tag, String message) { android.util.Log.e(tag, String.valueOf(message)); return null; }
    public static String z(String tag, String message, Throwable throwable) { android.util.Log.e(tag, String.valueOf(message), throwable); return null; }
}
