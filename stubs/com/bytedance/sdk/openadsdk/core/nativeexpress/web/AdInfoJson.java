// Stand-in for the Pangle ad SDK class AdInfoJson (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress.web;

public class AdInfoJson {
    public AdInfoJson() {
    }
    public static org.json.JSONObject copyAllowedFields(org.json.JSONObject p0, org.json.JSONObject p1) { return null; }
    public static String getParamValue(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0, String p1) { return null; }
}
