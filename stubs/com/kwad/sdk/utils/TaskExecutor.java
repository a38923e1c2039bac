// Stand-in for the Kuaishou ad SDK class TaskExecutor (members from its callers).
package com.kwad.sdk.utils;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static java.lang.Object execute(java.lang.Runnable task) { return null; }
}
