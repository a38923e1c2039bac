// Stand-in for the Kuaishou ad SDK class JsonHelper (members from its callers).
package com.kwad.sdk.utils;

public class JsonHelper {
    public JsonHelper() {
    }
    public static void putValue(org.json.JSONObject json, java.lang.String key, boolean value) {}
    public static void putValue(org.json.JSONObject json, java.lang.String key, int value) {}
    public static void putValue(org.json.JSONObject json, java.lang.String key, java.lang.String value) {}
    public static void putValue(org.json.JSONObject json, java.lang.String key, long value) {}
}
