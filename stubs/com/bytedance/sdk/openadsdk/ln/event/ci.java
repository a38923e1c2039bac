// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class ci {
    public ci() {
    }
    public void u(long playDuration) {}
}
