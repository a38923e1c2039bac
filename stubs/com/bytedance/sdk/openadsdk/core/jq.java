// Stand-in for the Pangle ad SDK class jq (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class jq {
    public jq() {
    }
    public jq(android.content.Context context) {
    }
    public void u(String text) {}
    public void u(String message, Object extra) {}
    public void u(com.bytedance.sdk.openadsdk.core.nativeexpress.oe listener) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f widget) {}
    public void z(int value) {}
}
