// Stand-in for the Pangle ad SDK class st (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class st {
    public st() {
    }
    public static class u {
        public u() {
        }
    }
}
