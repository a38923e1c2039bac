// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class x {
    public x() {
    }
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f<android.view.View> widget) {}
    public void u(int code, String message) {}
}
