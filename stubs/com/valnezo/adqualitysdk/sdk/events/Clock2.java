// Stand-in for the ad quality SDK's clock and background task runner.
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Clock2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Clock2() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getUptime() {
        return SystemClock.uptimeMillis();
    }

    public static long getElapsed() {
        return System.nanoTime();
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runTask(Runnable task) {
        EXECUTOR.execute(task);
    }

    // Joins the host and the path parts with slashes, leaving out empty parts.
    public static String buildUrl(String scheme, String host, String first, String second) {
        StringBuilder sb = new StringBuilder();
        if (scheme != null && !scheme.isEmpty()) {
            sb.append(scheme);
        }
        sb.append(host);
        for (String part : new String[]{first, second}) {
            if (part != null && !part.isEmpty()) {
                sb.append('/').append(part);
            }
        }
        return sb.toString();
    }
}
