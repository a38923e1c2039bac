// Stand-in for the live metrics library: merges event and device parameters into one object.
package com.bytedance.android.metrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class LiveMetrics {
    public static JSONObject filterParam(Map<String, String> params, Map<String, String> deviceInfo) {
        JSONObject result = new JSONObject();
        try {
            if (deviceInfo != null) {
                for (Map.Entry<String, String> e : deviceInfo.entrySet()) {
                    result.put(e.getKey(), e.getValue());
                }
            }
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    result.put(e.getKey(), e.getValue());
                }
            }
        } catch (JSONException ignored) {
        }
        return result;
    }
}
