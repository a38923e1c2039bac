// Stand-in for the Pangle ad SDK class JsonHelper (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class JsonHelper {
    public JsonHelper() {
    }
    public static org.json.JSONObject toJson(String p0, org.json.JSONObject p1) { return null; }
}
