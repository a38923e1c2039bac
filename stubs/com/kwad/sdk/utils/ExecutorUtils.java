// Stand-in for the Kuaishou ad SDK class ExecutorUtils (members from its callers).
package com.kwad.sdk.utils;

public class ExecutorUtils {
    public ExecutorUtils() {
    }
    public static void execute(com.kwad.sdk.utils.AsyncTask2 task) {}
    public static void execute(java.lang.Runnable task) {}
    public static void schedule(com.kwad.sdk.utils.AsyncTask2 task, long delay, java.util.concurrent.TimeUnit unit) {}
    public static java.lang.Object schedule(java.lang.Runnable task, int delay, java.util.concurrent.TimeUnit unit) { return null; }
}
