// Stand-in for the Pangle event log's logger: logs under the event log's tag.
package com.bytedance.sdk.component.log;

import android.util.Log;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;

public class TaggedLogger {
    private static final String TAG = "EventLog";

    private static String tag(String sub) {
        return sub == null ? TAG : TAG + "-" + sub;
    }

    public static void logDebug(String msg, LoaderContext context) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String sub, String msg, LoaderContext context) {
        Log.d(tag(sub), String.valueOf(msg));
    }

    public static void logInfo(String msg, LoaderContext context) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String sub, String msg, LoaderContext context) {
        Log.i(tag(sub), String.valueOf(msg));
    }

    public static void logForced(String msg, LoaderContext context) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logTagged(String sub, String msg, LoaderContext context) {
        Log.i(tag(sub), String.valueOf(msg));
    }

    public static void logWarn(String msg, LoaderContext context) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logWarn(String sub, String msg, LoaderContext context) {
        Log.w(tag(sub), String.valueOf(msg));
    }

    public static void logError(String msg, LoaderContext context) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String sub, String msg, LoaderContext context) {
        Log.e(tag(sub), String.valueOf(msg));
    }

    public static void reportError(String sub, String msg, String detail) {
        Log.e(tag(sub), msg + ": " + detail);
    }
}
