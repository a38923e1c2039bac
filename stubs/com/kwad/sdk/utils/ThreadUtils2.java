// Stand-in for the Kuaishou ad SDK class ThreadUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class ThreadUtils2 {
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();
    public ThreadUtils2() {
    }
    public static void cancelVibrate(android.content.Context p0, android.os.Vibrator p1) {
        if (p1 != null) {
            p1.cancel();
        }
    }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {
        if (p0 != null) {
            try {
                p0.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
    public static void postDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {
        MAIN.postAtTime(p0, p1, android.os.SystemClock.uptimeMillis() + p2);
    }
    public static void postOnUiThread(java.lang.Runnable p0) { MAIN.post(p0); }
    public static void runOnUiThread(java.lang.Runnable p0) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            p0.run();
        } else {
            MAIN.post(p0);
        }
    }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) { MAIN.postDelayed(p0, p1); }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) { MAIN.postDelayed(p0, p1); }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Runnable p0, java.lang.Object p1, int p2) {
        MAIN.postAtTime(p0, p1, android.os.SystemClock.uptimeMillis() + p2);
        return p1;
    }
    public static void submit(java.lang.Runnable p0) { EXECUTOR.execute(p0); }
    public static void vibrate(android.content.Context p0, android.os.Vibrator p1) {
        if (p1 != null) {
            p1.vibrate(50L);
        }
    }
}
