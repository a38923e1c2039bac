// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.utils;

import java.util.Iterator;
import org.json.JSONObject;

public class JsonMerger {
    public static long parseLong(JSONObject p0, String p1) {
        if (p0 == null) {
            return 0L;
        }
        try {
            return Long.parseLong(p0.optString(p1));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long getLong(JSONObject p0, String p1) {
        return p0 == null ? 0L : p0.optLong(p1);
    }

    public static JSONObject merge(JSONObject p0, JSONObject p1) {
        return mergeAll(new JSONObject[]{p0, p1});
    }

    public static JSONObject copy(JSONObject p0) {
        return mergeAll(new JSONObject[]{p0});
    }

    public static JSONObject mergeAll(JSONObject[] p0) {
        JSONObject out = new JSONObject();
        if (p0 == null) {
            return out;
        }
        for (JSONObject json : p0) {
            if (json == null) {
                continue;
            }
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    out.put(key, json.opt(key));
                } catch (Exception ignored) {
                }
            }
        }
        return out;
    }

    public static String concat(String[] p0) {
        StringBuilder sb = new StringBuilder();
        if (p0 != null) {
            for (String s : p0) {
                if (s != null) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }
}
