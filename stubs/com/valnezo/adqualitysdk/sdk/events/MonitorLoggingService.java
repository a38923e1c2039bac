// Stand-in for the ad quality SDK's monitoring log channel.
package com.valnezo.adqualitysdk.sdk.events;

import android.util.Log;

public final class MonitorLoggingService {
    private MonitorLoggingService() {
    }

    public static void forward(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
