// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.component.adexpress.cache;

public class x {
    public x() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static class u {
        public u() {
        }
    }
}
