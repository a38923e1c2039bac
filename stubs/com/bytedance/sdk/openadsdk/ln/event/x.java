// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class x {
    public x() {
    }
    public void u(long playDuration) {}
}
