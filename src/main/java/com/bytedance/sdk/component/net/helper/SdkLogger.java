/*
 * Gates Android logging behind a static enabled flag and a numeric level, with lower levels
 * letting more through; each call also drops null messages.
 */
package com.bytedance.sdk.component.net.helper;

import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

public class SdkLogger {
    /**
     * With the default 4, info passes the level test but verbose, which needs 2 or lower, never
     * logs.
     */
    private static int level = 4;
    private static boolean enabled = false;

    public static void verbose(String message) {
        verboseTagged(decrypt_string.decrypt(new int[]{27672, 86, 125, 108, 84, 119, 127}), message);
    }

    public static void verboseTagged(String tag, String message) {
        if (!enabled) return;
        if (message == null) return;
        if (level <= 2) {
            Log.v(LogUtils.buildTag(tag), message);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String tag, String message) {
        if (!enabled) return;
        if (message == null) return;
        if (level <= 4) {
            Log.i(LogUtils.buildTag(tag), message);
        }
    }
}
