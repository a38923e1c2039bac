// Stand-in for the Pangle ad SDK class m (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class m {
    public m() {
    }
    public void u(long cacheSize) {}
}
