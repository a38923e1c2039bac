// Stand-in for the Pangle ad SDK class vy (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class vy {
    public vy() {
    }
    public org.json.JSONObject ci() { return null; }
    public Object f() { return null; }
    public String it() { return null; }
    public String u() { return null; }
}
