// Stand-in for the Pangle ad SDK class i (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class i {
    public i() {
    }
    public void f(long p0) {}
    public void u(String p0) {}
}
