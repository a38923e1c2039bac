// Stand-in for the Pangle ad SDK class t_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class t_2 {
    public t_2() {
    }
    public static class u {
        public u() {
        }
    }
}
