// Stand-in for the ad quality SDK's script error logger.
package com.valnezo.adqualitysdk.sdk.events;

import android.util.Log;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logError(String sessionId, String message, Throwable t) {
        Log.e("AdQuality", sessionId + ": " + message, t);
    }

    public static void logError(String sessionId, String message) {
        Log.e("AdQuality", sessionId + ": " + message);
    }
}
