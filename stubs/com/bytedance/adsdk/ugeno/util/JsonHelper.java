// Stand-in for the Pangle UGeno SDK's JSON helper.
package com.bytedance.adsdk.ugeno.util;

import org.json.JSONObject;

public class JsonHelper {
    public static JSONObject toJson(String text, JSONObject fallback) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
