// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.oz.u.f.u;

public class z {
    public z() {
    }
}
