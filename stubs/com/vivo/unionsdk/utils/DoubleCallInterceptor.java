// Stand-in for the vivo union SDK's guard against the same API call twice in a row.
package com.vivo.unionsdk.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class DoubleCallInterceptor {
    static final long WINDOW_MILLIS = 500L;
    private static final Map<String, Long> LAST_CALLS = new HashMap<String, Long>();

    /** True for a repeat of the same call within the window; that repeat is dropped. */
    public static synchronized boolean intercept(String signature) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CALLS.put(signature, now);
        return last != null && now - last < WINDOW_MILLIS;
    }
}
