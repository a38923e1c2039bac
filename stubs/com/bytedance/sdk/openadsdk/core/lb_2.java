// Stand-in for the Pangle ad SDK class lb_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class lb_2 {
    public lb_2() {
    }
    public static Object u(android.content.Context p0) { return null; }
}
