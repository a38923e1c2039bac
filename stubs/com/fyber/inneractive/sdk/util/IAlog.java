// Stand-in for the Fyber SDK's logger.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public final class IAlog {
    public static void f(String format, Object... args) {
        String message;
        try {
            message = String.format(format, args);
        } catch (RuntimeException e) {
            message = format;
        }
        Log.i("IAlog", message);
    }
}
