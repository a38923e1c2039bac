// Stand-in for the Pangle ad SDK class nf (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class nf {
    public nf() {
    }
    public static Object p() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
}
