// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.utils;

import java.util.Iterator;
import org.json.JSONObject;

public class JsonMerger {
    public static long parseLong(JSONObject json, String key) {
        if (json == null) {
            return 0L;
        }
        try {
            return Long.parseLong(json.optString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key);
    }

    public static JSONObject merge(JSONObject target, JSONObject source) {
        return mergeAll(new JSONObject[]{target, source});
    }

    public static JSONObject copy(JSONObject json) {
        return mergeAll(new JSONObject[]{json});
    }

    public static JSONObject mergeAll(JSONObject[] objects) {
        JSONObject out = new JSONObject();
        if (objects == null) {
            return out;
        }
        for (JSONObject json : objects) {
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

    public static String concat(String[] parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String s : parts) {
                if (s != null) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }
}
