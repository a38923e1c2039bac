// Stand-in for the Kuaishou ad SDK class JsonHelper (members from its callers); each put hands on to its twin JsonUtils.
package com.kwad.sdk.utils;

public class JsonHelper {
    public JsonHelper() {
    }
    public static void putValue(org.json.JSONObject json, java.lang.String key, boolean value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(org.json.JSONObject json, java.lang.String key, int value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(org.json.JSONObject json, java.lang.String key, java.lang.String value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(org.json.JSONObject json, java.lang.String key, long value) { JsonUtils.putValue(json, key, value); }
}
