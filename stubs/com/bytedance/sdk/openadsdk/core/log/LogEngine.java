// Stand-in for the Pangle ad SDK class LogEngine (members from its callers): writes the SDK's log lines to logcat.
package com.bytedance.sdk.openadsdk.core.log;

import android.util.Log;

public class LogEngine {
    private static volatile boolean enabled = true;

    public LogEngine() {
    }
    public static void prepare() {}
    public static boolean init(android.content.Context context, org.json.JSONObject logConfig) { enabled = true; return true; }
    public static Object setExtra(android.content.Context context, String key, Object identifier) { return identifier; }
    public static Object register(String name) { return null; }
    public static void start() { enabled = true; }
    public static void disable() { enabled = false; }
    public static void updateCount(int count) {}
    public static void message(String tag, String msg) { if (enabled) Log.i(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable throwable) { if (enabled) Log.e(tag, String.valueOf(msg), throwable); }
    public static void exception(String tag, Throwable error) { if (enabled) Log.e(tag, String.valueOf(error), error); }
    public static void debug(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String message) { if (enabled) Log.i(tag, String.valueOf(message)); }
    public static void warn(String tag, String msg) { if (enabled) Log.w(tag, String.valueOf(msg)); }
    public static void verbose(String tag, String message) { if (enabled) Log.v(tag, String.valueOf(message)); }
    public static void errorWithThrowable(String tag, String msg, Throwable throwable) { if (enabled) Log.e(tag, String.valueOf(msg), throwable); }
}
