// Stand-in for the Pangle ad SDK class p_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class p_2 {
    public p_2() {
    }
    public static class u {
        public u() {
        }
    }
}
