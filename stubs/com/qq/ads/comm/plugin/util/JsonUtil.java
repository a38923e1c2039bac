// Stand-in for the GDT SDK's JSON helpers.
package com.qq.ads.comm.plugin.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Top-level keys and values of the object; null for a null object.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /** A shallow copy: nested objects and arrays are shared. */
    public static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        if (json == null) {
            return copy;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                copy.put(key, json.opt(key));
            } catch (JSONException e) {
                // values read from a JSONObject are always valid
            }
        }
        return copy;
    }

    /** The keys of update are written into base, overwriting equal keys; base is returned. */
    public static JSONObject merge(JSONObject base, JSONObject update) throws JSONException {
        if (update == null) {
            return base;
        }
        Iterator<String> keys = update.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            base.put(key, update.opt(key));
        }
        return base;
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    /** The items of first then second in a new array; null when both are null. */
    public static JSONArray mergeArrays(JSONArray first, JSONArray second) {
        if (first == null && second == null) {
            return null;
        }
        JSONArray merged = new JSONArray();
        for (JSONArray array : new JSONArray[]{first, second}) {
            for (int i = 0; array != null && i < array.length(); i++) {
                merged.put(array.opt(i));
            }
        }
        return merged;
    }
}
