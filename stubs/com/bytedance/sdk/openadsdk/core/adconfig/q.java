// Stand-in for the Pangle ad SDK class q (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class q {
    public q() {
    }
    public String f() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public float x() { return 0f; }
    public String z() { return null; }
}
