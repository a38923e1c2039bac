// Stand-in for the Kuaishou ad SDK class JsonHelper (members from its callers).
package com.kwad.sdk.utils;

public class JsonHelper {
    public JsonHelper() {
    }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, boolean p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, int p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) {}
}
