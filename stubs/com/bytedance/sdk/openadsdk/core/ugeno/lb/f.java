// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class f<T0> {
    public f() {
    }
    public void f(int value) {}
    public void u(boolean flag) {}
    public void u(int value) {}
    public com.bytedance.adsdk.ugeno.z.f z(String name) { return null; }
}
