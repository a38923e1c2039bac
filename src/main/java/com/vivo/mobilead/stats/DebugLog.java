/*
 * Forwards debug and error messages to VLog only while debugEnabled is true, and otherwise drops
 * them silently.
 */
package com.vivo.mobilead.stats;

import vivo.util.VLog;

public class DebugLog {

    private static volatile boolean debugEnabled = false;

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            VLog.d(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (debugEnabled) {
            VLog.e(tag, msg);
        }
    }
}
