// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.mk;

public interface u_2 {
    default int f() { return 0; }
    static com.bytedance.sdk.openadsdk.core.mk.u_2 u() { return null; }
    default void u(int p0) {}
    default void u(long p0, long p1) {}
    default Object z() { return null; }
}
