/*
 * Gates android.util.Log output behind a static enabled flag and a level threshold, with
 * priorities matching Log's constants from 2 (verbose) to 6 (error). Each logging method checks
 * both, then builds its text through buildMessage, which flattens String[] arguments with
 * joinArray and prefixes the thread id.
 */
package com.vivo.mobilead.antifraud.util;

import android.util.Log;

import com.common.decrypt_string;

public final class Logger {
    /**
     * Computed once when the class loads, by decoding a decrypted hex string with
     * StringDecoder.decodeString.
     */
    public static String defaultTag = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{18219, 19, 72, 18, 25, 19, 72, 18, 73, 18, 31, 79, 77, 18, 26, 18, 27, 19, 73, 79, 77, 18, 29, 18, 26, 18, 29, 19, 73, 79, 78}));
    private static boolean enabled;
    /**
     * A method logs only when level is at most its own priority; at the default 5, warn and error
     * pass while verbose, debug and info are dropped.
     */
    private static int level = 5;

    // Formats the message (string arrays are joined first) and prefixes the current thread id.
    private static String buildMessage(String format, Object... args) {
        // Replacement happens in the args array itself, so a caller passing an explicit Object[]
        // sees its String[] entries changed.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String[]) {
                args[i] = joinArray((String[]) args[i]);
            }
        }
        return new StringBuilder(decrypt_string.decrypt(new int[]{37847, 140})).append(Thread.currentThread().getId()).append(decrypt_string.decrypt(new int[]{34440, 213, 168})).append(String.format(format, args)).toString();
    }

    private static String joinArray(String[] values) {
        if (values.length == 0) {
            return decrypt_string.decrypt(new int[]{43153, 202, 204});
        }
        StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{46178, 57}));
        // length is the last index: every earlier value gets a separator after it and the last
        // gets the closing piece, so three values get two separators.
        int length = values.length - 1;
        for (int i = 0; i < length; i++) {
            sb.append(values[i]).append(decrypt_string.decrypt(new int[]{55742, 146, 158}));
        }
        sb.append(values[length]).append(decrypt_string.decrypt(new int[]{40572, 33}));
        return sb.toString();
    }

    private static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void debug(String tag, String format, Object... args) {
        if (enabled && level <= 3) {
            Log.d(tag, buildMessage(format, args));
        }
    }

    public static void logStackTrace(Throwable throwable) {
        if (enabled) {
            // Goes to standard error rather than through Log, and ignores the level.
            throwable.printStackTrace();
        }
    }

    private static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void warn(String tag, String format, Object... args) {
        if (enabled && level <= 5) {
            Log.w(tag, buildMessage(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        if (enabled && level <= 6) {
            Log.e(tag, buildMessage(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (enabled && level <= 4) {
            Log.i(tag, buildMessage(format, args));
        }
    }

    private static void verbose(String tag, String format, Object... args) {
        if (enabled && level <= 2) {
            Log.v(tag, buildMessage(format, args));
        }
    }

    /**
     * Checks only the level, not the enabled flag.
     */
    private static void errorAlways(String tag, String format, Object... args) {
        if (level <= 6) {
            Log.e(tag, buildMessage(format, args));
        }
    }
}
