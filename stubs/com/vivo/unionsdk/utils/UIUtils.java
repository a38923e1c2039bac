// Stand-in for the vivo union SDK's UI helpers.
package com.vivo.unionsdk.utils;

import android.os.SystemClock;

public class UIUtils {
    private static long sLastClick;

    /** True for a click within 500 ms of the previous one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastClick != 0 && now - sLastClick < 500L;
        sLastClick = now;
        return fast;
    }
}
