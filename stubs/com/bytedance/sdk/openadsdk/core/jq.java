// Stand-in for the Pangle ad SDK class jq (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class jq {
    public jq() {
    }
    public jq(android.content.Context p0) {
    }
    public void u(String p0) {}
    public void u(String p0, Object p1) {}
    public void u(com.bytedance.sdk.openadsdk.core.nativeexpress.oe p0) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f p0) {}
    public void z(int p0) {}
}
