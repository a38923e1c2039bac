// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class d {
    public d() {
    }
}
