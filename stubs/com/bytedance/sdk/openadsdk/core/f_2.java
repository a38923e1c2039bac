// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class f_2 {
    public f_2() {
    }
    public static com.bytedance.sdk.openadsdk.core.adconfig.r u(org.json.JSONObject json) { return null; }
}
