// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class d {
    public d() {
    }
    public static Object u;
}
