// Stand-in for the ad quality SDK's JSON helpers.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONException;
import org.json.JSONObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    // Copies every key of source into target; a null source adds nothing.
    public static void attach(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public interface ItemFactory {
        Object create(JSONArray array, int index);
    }

    public interface Converter {
        Object convert(JSONObject object, String key);
    }

    // Each element made by the factory; a null array gives null.
    @SuppressWarnings("unchecked")
    public static <T> List<T> convertArray(JSONArray array, ItemFactory factory) {
        if (array == null) {
            return null;
        }
        List<T> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add((T) factory.create(array, i));
        }
        return out;
    }

    // Each key's value made by the converter; a null object gives null.
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> convertObject(JSONObject object, Converter converter) {
        if (object == null) {
            return null;
        }
        Map<String, T> out = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            out.put(key, (T) converter.convert(object, key));
        }
        return out;
    }

    // Each key's value as a string; a null object gives null.
    public static Map<String, String> parseStringMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        Map<String, String> out = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            out.put(key, object.optString(key));
        }
        return out;
    }

    public static <T> List<T> toList(JSONArray array, ItemFactory factory) {
        List<T> out = convertArray(array, factory);
        return out != null ? out : new ArrayList<T>();
    }

    public static List<String> toList(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }

    // Like toList, but an entry that is not a string value fails with JSONException.
    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.getString(i));
            }
        }
        return out;
    }

    // The strings under key, added to out; out is returned.
    public static List<String> parseStringList(JSONObject object, String key, ArrayList<String> out) {
        out.addAll(toList(object != null ? object.optJSONArray(key) : null));
        return out;
    }

    // A copy of source; without defaults, keys holding null are left out.
    public static JSONObject copy(JSONObject source, boolean includeDefaults) {
        JSONObject out = new JSONObject();
        if (source == null) {
            return out;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.opt(key);
            if (includeDefaults || (value != null && value != JSONObject.NULL)) {
                try {
                    out.put(key, value);
                } catch (JSONException ignored) {
                }
            }
        }
        return out;
    }

    public static void merge(JSONObject target, JSONObject source) {
        attach(target, source);
    }

    // Copies source into target; with keepExisting, keys target already has are left alone.
    public static void merge(JSONObject target, JSONObject source, boolean keepExisting) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (keepExisting && target.has(key)) {
                continue;
            }
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static JSONObject snapshot(JSONObject source) {
        return copy(source, true);
    }

    public static JSONObject wrap(JSONObject source) {
        return source != null ? copy(source, true) : new JSONObject();
    }

    public static JSONObject ensureObject(JSONObject source) {
        return source != null ? source : new JSONObject();
    }

    // The last touch as an object.
    public static JSONObject buildInfo(int code, int count, long startTime, long endTime) {
        JSONObject info = new JSONObject();
        try {
            info.put("code", code);
            info.put("count", count);
            info.put("start", startTime);
            info.put("end", endTime);
        } catch (JSONException ignored) {
        }
        return info;
    }

    // Sets the value under each listed key the object does not hold yet.
    public static void fillFromKeys(JSONObject target, int value, List<String> keys) {
        for (String key : keys) {
            if (!target.has(key)) {
                try {
                    target.put(key, value);
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
