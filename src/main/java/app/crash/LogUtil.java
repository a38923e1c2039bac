/*
 * Logging wrappers gated by the debug flag from SdkState's config. Each call checks the flag
 * first, so nothing reaches Android's Log when debug is off. The error and warning methods log the
 * throwable with a fixed tag and message, and the info method logs the caller's text.
 */
package app.crash;

import android.util.Log;

import com.common.decrypt_string;

public final class LogUtil {

    public static void logError(Throwable tr) {
        if (SdkState.getConfig().isDebug()) {
            Log.e(decrypt_string.decrypt(new int[] {65386,4,26,30,2}),decrypt_string.decrypt(new int[] {33430,216,198,194,222,182,213,247,226,245,254,182,211,228,228,249,228}), tr);
        }
    }

    public static void logWarning(Throwable tr) {
        if (SdkState.getConfig().isDebug()) {
            Log.w(decrypt_string.decrypt(new int[] {9749,123,101,97,125}), decrypt_string.decrypt(new int[] {47548,242,236,232,244,156,255,221,200,223,212,156,249,206,206,211,206}), tr);
        }
    }

    public static void logInfo(String msg) {
        if (SdkState.getConfig().isDebug()) {
            Log.i(decrypt_string.decrypt(new int[] {23882,36,58,62,34}), msg);
        }
    }
}
