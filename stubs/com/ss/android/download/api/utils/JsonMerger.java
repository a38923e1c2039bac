// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.utils;

import org.json.JSONObject;

public class JsonMerger {
    public static long parseLong(JSONObject p0, String p1) {
        return 0L;
    }

    public static long getLong(JSONObject p0, String p1) {
        return 0L;
    }

    public static Object merge(JSONObject p0, JSONObject p1) {
        return null;
    }

    public static JSONObject copy(JSONObject p0) {
        return null;
    }

    public static JSONObject mergeAll(JSONObject[] p0) {
        return null;
    }

    public static String concat(String[] p0) {
        return null;
    }
}
