// Stand-in for the Pangle ad SDK's helper log.
package com.bytedance.sdk.openadsdk.helper;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
