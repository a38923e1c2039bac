// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.ln.u;

public class u {
    public u() {
    }
    public void u(org.json.JSONObject json) {}
}
