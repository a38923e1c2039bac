// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class lb {
    public lb() {
    }
    public void f(long duration) {}
}
