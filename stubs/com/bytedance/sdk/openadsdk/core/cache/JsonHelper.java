// Stand-in for the Pangle ad SDK class JsonHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class JsonHelper {
    public JsonHelper() {
    }
    public static String getTemplate(int type) { return null; }
    public static com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot parseAdSlot(String json) { return null; }
    public static Object toJson(com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot adSlot, String key) { return null; }
}
