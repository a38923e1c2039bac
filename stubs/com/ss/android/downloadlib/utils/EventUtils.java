// Stand-in for the Pangle downloader's EventUtils.
package com.ss.android.downloadlib.utils;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUtils {
    public static String firstNonEmpty(String[] values) {
        if (values == null) return null;
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return null;
    }

    public static JSONObject mergeJsonObjects(JSONObject[] sources) {
        JSONObject target = new JSONObject();
        if (sources != null) {
            for (JSONObject source : sources) {
                mergeJson(source, target);
            }
        }
        return target;
    }

    public static void putJsonOpt(JSONObject json, String key, Object value) {
        if (json == null) return;
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        if (source == null || target == null) return target;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.putOpt(key, source.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return target;
    }
}
