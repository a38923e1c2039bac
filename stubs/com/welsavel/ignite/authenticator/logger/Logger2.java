// Stand-in for the Ignite authenticator's logger front.
package com.welsavel.ignite.authenticator.logger;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "Ignite";
    public static final Logger2 INSTANCE = new Logger2();
    public ILogger logger;

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
        ILogger logger = INSTANCE.logger;
        if (logger != null) {
            logger.e(format, args);
        }
    }
}
