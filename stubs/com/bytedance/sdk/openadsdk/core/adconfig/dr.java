// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class dr {
    public dr() {
    }
    public static class u {
        public u() {
        }
    }
}
