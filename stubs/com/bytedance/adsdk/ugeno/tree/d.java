// Stand-in for the Pangle ad SDK class d (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class d {
    public d() {
    }
    public boolean f() { return false; }
    public boolean it() { return false; }
    public Object u() { return null; }
    public org.json.JSONObject z() { return null; }
}
