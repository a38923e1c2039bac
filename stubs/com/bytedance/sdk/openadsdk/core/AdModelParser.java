// Stand-in for the Pangle ad SDK class AdModelParser (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdModelParser {
    public AdModelParser() {
    }
    public static boolean checkMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo, int adType) { return false; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 parse(org.json.JSONObject json) { return null; }
    public static com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail parseAppDetail(org.json.JSONObject jsonObject) { return null; }
    public static int checkMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, int adType) { return adInfo == null ? -1 : 200; }
}
