// Stand-in for the Pangle ad SDK class AdModelParser (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdModelParser {
    public AdModelParser() {
    }
    public static boolean checkMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0, int p1) { return false; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 parse(org.json.JSONObject p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail parseAppDetail(org.json.JSONObject p0) { return null; }
    public static int checkMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, int p1) { return p0 == null ? -1 : 200; }
}
