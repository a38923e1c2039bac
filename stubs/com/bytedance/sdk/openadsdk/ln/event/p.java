// Stand-in for the Pangle ad SDK class p (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public interface p {
    default void f(long playDuration) {}
    default int z(android.content.Context context) { return 0; }
}
