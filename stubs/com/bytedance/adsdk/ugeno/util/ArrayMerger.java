// Stand-in for the Pangle UGeno SDK's JSON array helper.
package com.bytedance.adsdk.ugeno.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayMerger {
    /** Appends every entry of the second array to the first. */
    public static void merge(JSONArray target, JSONArray extra) {
        if (target == null || extra == null) {
            return;
        }
        for (int i = 0; i < extra.length(); i++) {
            target.put(extra.opt(i));
        }
    }

    /** Copies every key of the source into the target. */
    public static void merge(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (org.json.JSONException e) {
                // the key is left out
            }
        }
    }

    public static JSONArray parseArray(String text, JSONArray fallback) {
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
