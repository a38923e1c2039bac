// Stand-in for the Kuaishou ad SDK class ThreadUtils (members from its callers).
package com.kwad.sdk.utils;

public class ThreadUtils {
    public ThreadUtils() {
    }
    public static java.lang.Object runOnUiThread(java.lang.Runnable task) { return null; }
}
