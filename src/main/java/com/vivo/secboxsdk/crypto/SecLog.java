/*
 * Wraps android.util.Log at error and info level, adding a fixed prefix to each tag and returning
 * Log's result.
 */
package com.vivo.secboxsdk.crypto;

import android.util.Log;

import com.common.decrypt_string;

public final class SecLog {
    private static String withTag(String tag) {
        // String.valueOf turns a null tag into "null", so concat does not throw.
        return decrypt_string.decrypt(new int[]{
                64636,
                35,
                42,
                35
        }).concat(String.valueOf(tag));
    }

    public static int logError(String tag, String msg) {
        return Log.e(withTag(tag), msg);
    }

    public static int logInfo(String tag, String msg) {
        return Log.i(withTag(tag), msg);
    }

    public static int logErrorWithCause(String tag, String msg, Throwable tr) {
        return Log.e(withTag(tag), msg, tr);
    }
}
