// Stand-in for the Pangle ad SDK class p (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public interface p {
    default void f(long p0) {}
    default int z(android.content.Context p0) { return 0; }
}
