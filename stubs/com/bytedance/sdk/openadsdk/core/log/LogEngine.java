// Stand-in for the Pangle ad SDK class LogEngine (members from its callers): writes the SDK's log lines to logcat.
package com.bytedance.sdk.openadsdk.core.log;

import android.util.Log;

public class LogEngine {
    private static volatile boolean enabled = true;

    public LogEngine() {
    }
    public static void prepare() {}
    public static boolean init(android.content.Context p0, org.json.JSONObject p1) { enabled = true; return true; }
    public static Object setExtra(android.content.Context p0, String p1, Object p2) { return p2; }
    public static Object register(String p0) { return null; }
    public static void start() { enabled = true; }
    public static void disable() { enabled = false; }
    public static void updateCount(int p0) {}
    public static void message(String p0, String p1) { if (enabled) Log.i(p0, String.valueOf(p1)); }
    public static void error(String p0, String p1, Throwable p2) { if (enabled) Log.e(p0, String.valueOf(p1), p2); }
    public static void exception(String p0, Throwable p1) { if (enabled) Log.e(p0, String.valueOf(p1), p1); }
    public static void debug(String p0, String p1) { if (enabled) Log.d(p0, String.valueOf(p1)); }
    public static void info(String p0, String p1) { if (enabled) Log.i(p0, String.valueOf(p1)); }
    public static void warn(String p0, String p1) { if (enabled) Log.w(p0, String.valueOf(p1)); }
    public static void verbose(String p0, String p1) { if (enabled) Log.v(p0, String.valueOf(p1)); }
    public static void errorWithThrowable(String p0, String p1, Throwable p2) { if (enabled) Log.e(p0, String.valueOf(p1), p2); }
}
