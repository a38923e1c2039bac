// Stand-in for the Pangle ad SDK class st (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class st {
    public st() {
    }
    public static String lb() { return null; }
}
