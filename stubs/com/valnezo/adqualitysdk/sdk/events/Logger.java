// Stand-in for the ad quality SDK's plain logger.
package com.valnezo.adqualitysdk.sdk.events;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
