// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class f<T0> {
    public f() {
    }
    public void f(int p0) {}
    public void u(boolean p0) {}
    public void u(int p0) {}
    public com.bytedance.adsdk.ugeno.z.f z(String p0) { return null; }
}
