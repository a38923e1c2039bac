// Stand-in for the Kuaishou ad SDK's logger.
package com.kwad.sdk.core.log;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        android.util.Log.w(tag, tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void printStackTrace(Throwable tr) {
        Log.e("KSAdSDK", "", tr);
    }

    public static void printStackTraceOnly(Throwable tr) {
        Log.w("KSAdSDK", "", tr);
    }
}
