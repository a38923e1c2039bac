// Stand-in for the Kuaishou ad SDK class ActivityTracker (members from its callers).
package com.kwad.sdk.core.lifecycle;

public class ActivityTracker {
    public ActivityTracker() {
    }
    public static android.app.Activity getCurrentActivity() { return null; }
    public static void getInstance() {}
    public static boolean isAppOnForeground() { return false; }
    public static java.lang.Object registerCallback(com.kwad.sdk.core.lifecycle.ForegroundCallback callback) { return null; }
    public static void unregisterCallback(com.kwad.sdk.core.lifecycle.ForegroundCallback callback) {}
}
