// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class f<T0> {
    public f() {
    }
    public boolean u;
    public static class u {
        public u() {
        }
    }
}
