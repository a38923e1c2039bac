// Stand-in for the Pangle downloader's EventUtils.
package com.ss.android.downloadlib.utils;

import org.json.JSONObject;

public class EventUtils {
    public static String firstNonEmpty(String[] p0) {
        return null;
    }

    public static Object mergeJsonObjects(JSONObject[] p0) {
        return null;
    }

    public static void putJsonOpt(JSONObject p0, String p1, String p2) {
    }

    public static JSONObject mergeJson(JSONObject p0, JSONObject p1) {
        return null;
    }
}
