// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class d {
    public d() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u;
}
