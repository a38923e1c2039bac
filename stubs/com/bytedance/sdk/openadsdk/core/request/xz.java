// Stand-in for the Pangle ad SDK class xz (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class xz {
    public xz() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
}
