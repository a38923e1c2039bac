/*
 * Writes formatted messages to the Android log under the shared TAG. The public level methods all
 * funnel into log, which formats the message and then picks the Log call for the level. The
 * throwable overloads bypass formatting. Every method returns false when logging is disabled and
 * true once a line was written.
 */
package app.core.util;

import android.util.Log;

import com.common.decrypt_string;

import java.util.Locale;

/**
 * 精简的日志工具类
 */
public final class ErrorReporter {
    /**
     * Mutable global switch read on every call; turning it off makes all methods return false
     * without logging.
     */
    public static boolean enabled = true;
    public static String TAG = "MiniCore";

    public static boolean debug(String message, Object... params) {
        return log(Log.DEBUG, message, params);
    }

    public static boolean info(String message, Object... params) {
        return log(Log.INFO, message, params);
    }

    public static boolean error(String message, Object... params) {
        return log(Log.ERROR, message, params);
    }

    public static boolean warn(String message, Object... params) {
        return log(Log.WARN, message, params);
    }

    public static boolean warn(Throwable thr) {
        if (!enabled) return false;
        Log.w(TAG, thr);
        return true;
    }

    public static boolean error(String message, Throwable thr) {
        if (!enabled) return false;
        Log.e(TAG, message, thr);
        return true;
    }

    /**
     * The class's simple name and the message are combined through a fixed format from
     * decrypt_string.decrypt, and then the params are applied to the combined text by log.
     */
    public static boolean debugForClass(Class<?> clz, String message, Object... params) {
        return log(Log.DEBUG, String.format(Locale.US, decrypt_string.decrypt(new int[]{60337,234,148,194,236,145,148,194}), clz.getSimpleName(), message), params);
    }

    public static boolean infoForClass(Class<?> clz, String message, Object... params) {
        return log(Log.INFO, String.format(Locale.US, decrypt_string.decrypt(new int[]{16780,215,169,255,209,172,169,255}), clz.getSimpleName(), message), params);
    }

    /**
     * Any level other than the four Log constants used here falls to the default branch and
     * returns false, so nothing is logged.
     */
    private static boolean log(int type, String message, Object... params) {
        if (!enabled) return false;
        // A null message is replaced by a fixed placeholder and its params are ignored.
        if (message == null)
            message = decrypt_string.decrypt(new int[]{23528,134,157,132,132});
        else if (params != null && params.length != 0) {
            // Formatting only happens when params are present, so a message given without params
            // is logged literally, even if it contains % characters.
            message = String.format(Locale.US, message, params);
        }
        switch (type) {
            case Log.DEBUG:
                Log.d(TAG, message);
                break;
            case Log.INFO:
                Log.i(TAG, message);
                break;
            case Log.WARN:
                Log.w(TAG, message);
                break;
            case Log.ERROR:
                Log.e(TAG, message);
                break;
            default:
                return false;
        }
        return true;
    }
}
