// Stand-in for the Pangle ad SDK class a (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class a<T0> {
    public a() {
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
}
