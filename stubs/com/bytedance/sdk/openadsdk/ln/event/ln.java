// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class ln {
    public ln() {
    }
    public void f(long duration) {}
}
