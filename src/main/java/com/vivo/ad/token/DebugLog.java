/*
 * Gates Android info and error logging behind one static switch, adding a fixed prefix to each tag
 * before passing it to Log.
 */
package com.vivo.ad.token;

import android.util.Log;

import com.common.decrypt_string;

public class DebugLog {
    /**
     * Off by default. While it is false, both methods return without logging anything.
     */
    public static boolean enabled = false;

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(decrypt_string.decrypt(new int[]{59279, 220, 234, 236, 206, 255, 255, 220, 251, 224, 253, 234, 161}) + tag, message);
        }
    }

    public static void error(String tag, String message, Throwable tr) {
        if (enabled) {
            Log.e(decrypt_string.decrypt(new int[]{14715, 40, 30, 24, 58, 11, 11, 40, 15, 20, 9, 30, 85}) + tag, message, tr);
        }
    }
}
