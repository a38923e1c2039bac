// Stand-in for the Pangle ad SDK class ParamsFiller (members from its callers).
package com.bytedance.sdk.openadsdk.params;

public class ParamsFiller {
    public ParamsFiller() {
    }
    public static void fill(android.content.Context context, org.json.JSONObject json) {}
}
