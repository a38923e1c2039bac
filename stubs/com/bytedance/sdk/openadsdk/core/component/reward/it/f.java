// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.it;

public class f<T0> {
    public f() {
    }
    public static class u {
        public u() {
        }
    }
}
