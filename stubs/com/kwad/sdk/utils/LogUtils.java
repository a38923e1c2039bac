// Stand-in for the Kuaishou ad SDK class LogUtils (members from its callers).
package com.kwad.sdk.utils;

public class LogUtils {
    public LogUtils() {
    }
    public static void logError(java.lang.String tag, java.lang.String message) {}
}
