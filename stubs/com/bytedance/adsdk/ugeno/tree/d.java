// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class d {
    public d() {
    }
    public int f() { return 0; }
    public int it() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public org.json.JSONObject z() { return null; }
}
