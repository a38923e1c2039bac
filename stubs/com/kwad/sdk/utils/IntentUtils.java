// Stand-in for the Kuaishou ad SDK class IntentUtils (members from its callers).
package com.kwad.sdk.utils;

public class IntentUtils {
    public IntentUtils() {
    }
    public static java.lang.Object createBroadcastPendingIntent(android.content.Context p0, int p1, android.content.Intent p2) { return null; }
    public static android.widget.RemoteViews createInstallPendingIntent(android.content.Context p0, java.io.File p1, int p2, boolean p3) { return null; }
    public static android.widget.RemoteViews createLaunchPendingIntent(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
