/*
 * Routes tagged log messages to the Android log and to an optional static listener. Each method
 * drops a call whose message is null (for the throwable variants, only when message and throwable
 * are both null), writes to Log only when logLevel is at or below that method's priority, and
 * passes every message it does not drop to the listener regardless of level.
 */
package com.ss.android.socialbase.downloader.logging;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public class FileLogger {
    private static final String TAG_PREFIX = decrypt_string.decrypt(new int[]{44_413, 57, 18, 10, 19, 17, 18, 28, 25, 24, 15, 80});
    /**
     * Levels follow the Android Log priorities, verbose 2 through error 6; the default of 4 keeps
     * verbose and debug output out of the system log while the listener still receives it.
     */
    private static int logLevel = 4;
    private static LogListener listener;

    public static void verbose(String tag, String msg) {
        if (msg == null) return;
        // Unlike the other methods, the system log gets the raw tag here, while the listener gets
        // the prefixed one.
        if (logLevel <= 2) Log.v(tag, msg);
        if (listener != null) listener.onVerbose(buildTag(tag), msg);
    }

    public static String buildTag(String tag) {
        // An empty or null tag is replaced by a fixed default tag rather than producing a bare
        // prefix.
        return !TextUtils.isEmpty(tag) ? TAG_PREFIX + tag : decrypt_string.decrypt(new int[]{25_432, 28, 55, 47, 54, 52, 55, 57, 60, 61, 42, 20, 55, 63, 63, 61, 42});
    }

    public static void debug(String tag, String msg) {
        if (msg == null) return;
        if (logLevel <= 3) Log.d(buildTag(tag), msg);
        if (listener != null) listener.onDebug(buildTag(tag), msg);
    }

    /** Debug message under the default tag. */
    public static void debug(String msg) {
        debug(decrypt_string.decrypt(new int[]{53_806, 106, 65, 89, 64, 66, 65, 79, 74, 75, 92, 98, 65, 73, 73, 75, 92}), msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) return;
        if (logLevel <= 3) Log.d(buildTag(tag), msg, tr);
        // String concatenation turns a null msg or tr into the text "null", so the listener always
        // receives a non-null string.
        if (listener != null) listener.onDebug(buildTag(tag), msg + tr);
    }

    public static void info(String tag, String msg) {
        if (msg == null) return;
        if (logLevel <= 4) Log.i(buildTag(tag), msg);
        if (listener != null) listener.onInfo(buildTag(tag), msg);
    }

    public static void warn(String tag, String msg) {
        if (msg == null) return;
        if (logLevel <= 5) Log.w(buildTag(tag), msg);
        if (listener != null) listener.onWarn(buildTag(tag), msg);
    }

    /** Warning under the default tag. */
    public static void warn(String msg) {
        warn(decrypt_string.decrypt(new int[]{27_656, 76, 103, 127, 102, 100, 103, 105, 108, 109, 122, 68, 103, 111, 111, 109, 122}), msg);
    }

    public static void error(String tag, String msg) {
        if (msg == null) return;
        if (logLevel <= 6) Log.e(buildTag(tag), msg);
        if (listener != null) listener.onError(buildTag(tag), msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) return;
        if (logLevel <= 6) Log.e(buildTag(tag), msg, tr);
        if (listener != null) listener.onErrorWithThrowable(buildTag(tag), msg, tr);
    }

    public static void setLogLevel(int logLevel) {
        FileLogger.logLevel = logLevel;
    }

    public static boolean isDebugEnabled() {
        // Mirrors the threshold in debug, so callers can skip building messages the system log
        // would drop; the listener gets debug output regardless.
        return logLevel <= 3;
    }

    public static abstract class LogListener {
        public void onVerbose(String tag, String msg) {
        }

        public void onDebug(String tag, String msg) {
        }

        public void onInfo(String tag, String msg) {
        }

        public void onWarn(String tag, String msg) {
        }

        public void onError(String tag, String msg) {
        }

        public void onErrorWithThrowable(String tag, String msg, Throwable tr) {
        }
    }
}
