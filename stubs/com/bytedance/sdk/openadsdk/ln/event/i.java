// Stand-in for the Pangle ad SDK class i (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class i {
    public i() {
    }
    public void f(long errorDuration) {}
    public void u(String message) {}
}
