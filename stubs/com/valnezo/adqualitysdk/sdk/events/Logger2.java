// Stand-in for the ad quality SDK's logger.
package com.valnezo.adqualitysdk.sdk.events;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void log(String tag, String message, org.json.JSONArray data) {
        Log.i(tag, message + " " + data);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void reportException(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }
}
