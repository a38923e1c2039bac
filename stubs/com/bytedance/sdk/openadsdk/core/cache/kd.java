// Stand-in for the Pangle ad SDK class kd (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class kd {
    public kd() {
    }
    public static com.bytedance.sdk.component.ln.u_2 u(String p0) { return null; }
}
