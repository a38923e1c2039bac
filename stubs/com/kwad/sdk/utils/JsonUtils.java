// Stand-in for the Kuaishou ad SDK's JSON helper.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    private static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number is not stored
        }
    }

    public static void putValue(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        put(json, key, (double) value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONObject value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONArray value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JsonModel value) {
        putModel(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Collection<?> value) {
        if (value != null) {
            put(json, key, toJsonArray(value));
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (value instanceof JsonModel) {
            putModel(json, key, (JsonModel) value);
        } else if (value instanceof Collection) {
            putValue(json, key, (Collection<?>) value);
        } else if (value instanceof Map) {
            put(json, key, new JSONObject((Map<?, ?>) value));
        } else {
            put(json, key, value);
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            put(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values == null) {
            return array;
        }
        for (Object value : values) {
            array.put(value instanceof JsonModel ? ((JsonModel) value).toJson() : value);
        }
        return array;
    }
}
