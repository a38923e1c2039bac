// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class f_2 {
    public f_2() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
}
