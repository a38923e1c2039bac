// Stand-in for the Kuaishou ad SDK class ThreadUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class ThreadUtils2 {
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();
    public ThreadUtils2() {
    }
    public static void cancelVibrate(android.content.Context context, android.os.Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
    public static void closeQuietly(java.nio.channels.SocketChannel channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
    public static void postDelayed(java.lang.Runnable task, java.lang.Object token, long delayMillis) {
        MAIN.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }
    public static void postOnUiThread(java.lang.Runnable task) { MAIN.post(task); }
    public static void runOnUiThread(java.lang.Runnable task) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
    public static void runOnUiThreadDelay(java.lang.Runnable task, int delayMillis) { MAIN.postDelayed(task, delayMillis); }
    public static void runOnUiThreadDelay(java.lang.Runnable task, long delayMillis) { MAIN.postDelayed(task, delayMillis); }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Runnable task, java.lang.Object token, int delayMillis) {
        MAIN.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis);
        return token;
    }
    public static void submit(java.lang.Runnable task) { EXECUTOR.execute(task); }
    public static void vibrate(android.content.Context context, android.os.Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.vibrate(50L);
        }
    }
}
