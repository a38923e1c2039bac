// Stand-in for the Pangle SDK's log utility.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class LogUtils {
    private static final String PREFIX = "TTAD.";
    private static volatile boolean debug = false;
    private static volatile Object logHandler;

    public static void setLogHandler(Object handler) {
        logHandler = handler;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isLogEnabled() {
        return debug;
    }

    public static String buildTag(String tag) {
        return tag == null ? PREFIX : PREFIX + tag;
    }

    private static String join(Object... parts) {
        StringBuilder b = new StringBuilder();
        for (Object p : parts) {
            if (b.length() > 0) b.append(' ');
            b.append(p);
        }
        return b.toString();
    }

    public static void d(String msg) {
        Log.d(buildTag(null), String.valueOf(msg));
    }

    public static void d(String tag, Object... parts) {
        Log.d(buildTag(tag), join(parts));
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(buildTag(tag), String.valueOf(msg), t);
    }

    public static void d(String tag, Throwable t) {
        Log.d(buildTag(tag), "", t);
    }

    public static void debug(String tag, Object... parts) {
        d(tag, parts);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, Object... parts) {
        Log.i(buildTag(tag), join(parts));
    }

    public static void info(String msg) {
        Log.i(buildTag(null), String.valueOf(msg));
    }

    public static void info(String tag, Object... parts) {
        i(tag, parts);
    }

    public static void infoArgs(String tag, Object... parts) {
        i(tag, parts);
    }

    public static void log(String tag, Object... parts) {
        i(tag, parts);
    }

    public static void logArgs(String tag, Object... parts) {
        i(tag, parts);
    }

    public static void logMessage(String msg) {
        info(msg);
    }

    public static void logTagged(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String msg) {
        Log.w(buildTag(null), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(buildTag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(buildTag(tag), String.valueOf(msg), t);
    }

    public static void warn(String msg) {
        w(msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        w(tag, msg, t);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(buildTag(null), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(buildTag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(buildTag(tag), String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void errorWithCause(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(buildTag(tag), String.valueOf(t), t);
    }

    public static void printError(String tag, Object... parts) {
        Log.e(buildTag(tag), join(parts));
    }

    public static String toJsonString(Object value) {
        return String.valueOf(value);
    }
}
