// Stand-in for the Kuaishou ad SDK class ThreadUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class ThreadUtils2 {
    public ThreadUtils2() {
    }
    public static void cancelVibrate(android.content.Context p0, android.os.Vibrator p1) {}
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {}
    public static void postDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {}
    public static void postOnUiThread(java.lang.Runnable p0) {}
    public static void runOnUiThread(java.lang.Runnable p0) {}
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) {}
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) {}
    public static java.lang.Object runOnUiThreadDelay(java.lang.Runnable p0, java.lang.Object p1, int p2) { return null; }
    public static void submit(java.lang.Runnable p0) {}
    public static void vibrate(android.content.Context p0, android.os.Vibrator p1) {}
}
