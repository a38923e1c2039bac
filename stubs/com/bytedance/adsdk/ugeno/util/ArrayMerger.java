// Stand-in for the Pangle ad SDK class ArrayMerger (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class ArrayMerger {
    public ArrayMerger() {
    }
    public static void merge(org.json.JSONArray p0, org.json.JSONArray p1) {}
    public static void merge(org.json.JSONObject p0, org.json.JSONObject p1) {}
    public static org.json.JSONArray parseArray(String p0, org.json.JSONArray p1) { return null; }
}
