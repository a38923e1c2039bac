// Stand-in for the Pangle ad SDK class oz_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class oz_2 {
    public oz_2() {
    }
    public static class u {
        public u() {
        }
    }
}
