// Stand-in for the Pangle ad SDK class AdInfoJson (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress.web;

public class AdInfoJson {
    public AdInfoJson() {
    }
    public static org.json.JSONObject copyAllowedFields(org.json.JSONObject data, org.json.JSONObject target) { return null; }
    public static String getParamValue(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo, String url) { return null; }
}
