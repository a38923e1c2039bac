// Stand-in for the Pangle SDK's JsonHelper.
package com.bytedance.adsdk.ugeno.util;

public class JsonHelper {
    public static org.json.JSONObject toJson(String a0, org.json.JSONObject a1) {
        return null;
    }
}
