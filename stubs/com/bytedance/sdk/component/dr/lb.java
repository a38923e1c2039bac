// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.component.dr;

public class lb {
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();

    public lb() {
    }
    public static String f(com.bytedance.sdk.component.dr.oe task) { EXECUTOR.execute(task); return task.getName(); }
    public static void u(com.bytedance.sdk.component.dr.oe task) { EXECUTOR.execute(task); }
    public static String f(com.bytedance.sdk.openadsdk.core.cache.oe task) { return null; }
    public static void f(u task) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.dr.oe task, int priority) { EXECUTOR.execute(task); return null; }
}
