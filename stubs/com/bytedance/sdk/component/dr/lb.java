// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.component.dr;

public class lb {
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();

    public lb() {
    }
    public static String f(com.bytedance.sdk.component.dr.oe p0) { EXECUTOR.execute(p0); return p0.getName(); }
    public static void u(com.bytedance.sdk.component.dr.oe p0) { EXECUTOR.execute(p0); }
    public static String f(com.bytedance.sdk.openadsdk.core.cache.oe p0) { return null; }
    public static void f(u p0) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.dr.oe p0, int p1) { EXECUTOR.execute(p0); return null; }
}
