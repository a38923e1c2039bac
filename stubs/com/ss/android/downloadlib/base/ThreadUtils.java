// Stand-in for the Pangle downloader's ThreadUtils.
package com.ss.android.downloadlib.base;

public class ThreadUtils {
    public static Object runOnUiThread(Runnable p0) {
        return null;
    }
}
