// Stand-in for the Pangle JS bridge's debug event log.
package com.bytedance.sdk.component.bridge;

import android.util.Log;

public final class EventBus {
    private static final String TAG = "JsBridge";

    private EventBus() {
    }

    public static void post(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void post(String message, Throwable t) {
        Log.w(TAG, String.valueOf(message), t);
    }

    public static void post(Throwable t) {
        Log.w(TAG, String.valueOf(t), t);
    }

    public static void postError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void postError(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
