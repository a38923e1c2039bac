// Stand-in for the Pangle ad SDK's web cache debug log.
package com.bytedance.sdk.openadsdk.core.webcache.debug;

import android.util.Log;

public final class DebugLogger {
    private static final String TAG = "WebCache";

    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
