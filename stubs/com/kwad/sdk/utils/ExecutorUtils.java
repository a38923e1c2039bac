// Stand-in for the Kuaishou ad SDK class ExecutorUtils (members from its callers).
package com.kwad.sdk.utils;

public class ExecutorUtils {
    public ExecutorUtils() {
    }
    public static void execute(com.kwad.sdk.utils.AsyncTask2 p0) {}
    public static void execute(java.lang.Runnable p0) {}
    public static void schedule(com.kwad.sdk.utils.AsyncTask2 p0, long p1, java.util.concurrent.TimeUnit p2) {}
    public static java.lang.Object schedule(java.lang.Runnable p0, int p1, java.util.concurrent.TimeUnit p2) { return null; }
}
