package com.iab.omid.library.fyber.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

/***
 * Utility class for logging information, errors, and warnings in the OMID library.
 *
 * This final class provides methods to log messages at different levels (info, error, warning)
 * using Android's logging framework. Logging is conditionally enabled by the static
 * flag defined in the library's `a` class.
 *
 */
public final class OmidLogger {

    /***
     * Logs an informational message.
     * The message is logged only if the logging flag is set and the message
     * is not empty.
     *
     * @param message The informational message to log.
     *
     */
    public static void logInfo(String message) {
        // Info and warning output both need the flag and a non-empty message.
        if (com.iab.omid.library.fyber.a.a && !TextUtils.isEmpty(message)) {
            Log.i(decrypt_string.decrypt(new int[]{24819, 188, 190, 186, 183, 191, 186, 177}), message);
        }
    }

    /***
     * Logs an error message along with an optional exception.
     * The message is logged if an exception is provided, or if the logging flag
     * is set and the message is not empty.
     *
     * @param message A descriptive error message to log.
     * @param exception An optional exception associated with the error.
     *
     */
    public static void logError(String message, Exception exception) {
        // A non-null exception is logged even when the flag is off, so errors with causes always
        // reach the log.
        if ((com.iab.omid.library.fyber.a.a && !TextUtils.isEmpty(message)) || exception != null) {
            Log.e(decrypt_string.decrypt(new int[]{23653, 42, 40, 44, 33, 41, 44, 39}), message, exception);
        }
    }

    /***
     * Logs a warning message.
     * The message is logged only if the logging flag is set and the message
     * is not empty.
     *
     * @param message The warning message to log.
     *
     */
    public static void logWarning(String message) {
        if (com.iab.omid.library.fyber.a.a && !TextUtils.isEmpty(message)) {
            Log.w(decrypt_string.decrypt(new int[]{39195, 84, 86, 82, 95, 87, 82, 89}), message);
        }
    }
}
