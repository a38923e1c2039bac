// Stand-in for the Pangle SDK's ArrayMerger.
package com.bytedance.adsdk.ugeno.util;

public class ArrayMerger {
    public static void merge(org.json.JSONArray a0, org.json.JSONArray a1) {
    }

    public static void merge(org.json.JSONObject a0, org.json.JSONObject a1) {
    }

    public static org.json.JSONArray parseArray(String a0, org.json.JSONArray a1) {
        return null;
    }
}
