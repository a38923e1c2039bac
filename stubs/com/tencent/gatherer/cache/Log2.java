// Stand-in for the Tencent gatherer SDK's logger.
package com.tencent.gatherer.cache;

import android.util.Log;

final class Log2 {
    private static final String TAG = "Gatherer";

    static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    static void debug(String msg, Throwable t) {
        Log.d(TAG, String.valueOf(msg), t);
    }

    static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
