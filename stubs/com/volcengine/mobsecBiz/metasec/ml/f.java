// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml;

public class f<T0> {
    public f() {
    }
    public void f(String p0) {}
    public void u(String p0) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(String p0, byte[] p1) { return null; }
}
