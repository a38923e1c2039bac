// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class u {
    public u() {
    }
    public static class f<T0> {
        public f() {
        }
    }
}
