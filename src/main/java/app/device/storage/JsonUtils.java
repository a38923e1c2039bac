/*
 * Reads typed values out of org.json objects with fallbacks instead of exceptions, and converts
 * between JSON text, JSONObject trees and Java maps and lists. The int, float and long getters all
 * read through getString and then parse, so a number stored as JSON text and one stored as a JSON
 * number give the same result. A missing, null or unparsable value gives zero. parseMap walks
 * nested objects and arrays recursively into HashMap and ArrayList, while mapToJsonObject and
 * mapToJsonString build JSON from maps. The class holds no state.
 */
package app.device.storage;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String getString(JSONObject json, String key) {
        // The decoded default is returned when the object is null, the key is empty or the value
        // is JSON null; a JSONException from getString also leaves it in place.
        String s = decrypt_string.decrypt(new int[]{10309});
        if (json == null || TextUtils.isEmpty(key) || json.isNull(key)) {
            return s;
        }
        try {
            s = json.getString(key);
        } catch (JSONException ignored) {}
        return s;

    }

    /**
     * Null or empty text gives null, but malformed text throws JSONException from the JSONObject
     * constructor instead of being swallowed.
     */
    public static Map<String, Object> parseMap(String json) throws JSONException {

        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return jsonObjectToMap(new JSONObject(json));
    }

    /**
     * Empty keys are skipped and null values replaced by a decoded default string; a null or empty
     * map gives null rather than an empty JSON object.
     */
    public static String mapToJsonString(Map<String, String> map){
        if(map != null && map.size() > 0){
            JSONObject jsonObject = new JSONObject();
            for (String key : map.keySet()){
                if(TextUtils.isEmpty(key)){
                    continue;
                }
                String value = map.get(key);
                if(value == null){
                    value = decrypt_string.decrypt(new int[]{39118});
                }
                try {
                    jsonObject.put(key, value);
                }catch (JSONException ignore){}
            }
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Returns null when the key is absent, holds JSON null, or holds a value that getJSONObject
     * rejects with a swallowed JSONException.
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        if (json == null || TextUtils.isEmpty(key) || json.isNull(key)) {
            return null;
        }
        JSONObject jobj = null;
        try {
            jobj = json.getJSONObject(key);
        } catch (JSONException ignored) {}
        return jobj;
    }

    /**
     * For example a stored "42" or 42 gives 42, while "4.5" fails Integer.parseInt and gives 0, so
     * zero cannot be told apart from a missing or bad value.
     */
    public static int getInt(JSONObject json, String key) {
        String string = getString(json, key);
        int i = 0;
        if (TextUtils.isEmpty(string)) {
            return i;
        }
        try {
            i = Integer.parseInt(string);
        } catch (NumberFormatException ignored) {
        }
        return i;
    }

    /**
     * Same fallback rules as getInt; a stored "4.5" gives 4.5f and "abc" gives 0f.
     */
    public static float getFloat(JSONObject json, String key) {
        String strings = getString(json, key);
        float i = 0f;
        if (TextUtils.isEmpty(strings)) {
            return i;
        }
        try {
            i = Float.parseFloat(strings);
        } catch (NumberFormatException ignored) {
        }
        return i;
    }

    /**
     * Recursion depth follows the nesting depth of the JSON. JSON null values stay as
     * JSONObject.NULL because they are neither arrays nor objects.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys(); //获取所有的key
        String key;
        Object value;
        Map<String, Object> map = new HashMap<>();
        while (keys.hasNext()) {
            key = keys.next();  //获取key
            value = json.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;

    }

    /**
     * Mirrors jsonObjectToMap for arrays and keeps element order, converting nested arrays and
     * objects the same way.
     */
    private static List<Object> jsonArrayToList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        Object value;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;

    }

    public static Boolean getBoolean(JSONObject json, String key) {
        // FALSE is returned for missing, null or rejected values, so callers cannot tell false
        // from absent.
        Boolean ret = Boolean.FALSE;
        if (json == null || TextUtils.isEmpty(key) || json.isNull(key)) {
            return ret;
        }
        try {
            ret = json.getBoolean(key);
        } catch (JSONException e) {
        }
        return ret;

    }

    /**
     * Follows getInt but accepts values beyond int range, for example 3000000000.
     */
    public static long getLong(JSONObject json, String key) {
        String string = getString(json, key);
        long i = 0;
        if (TextUtils.isEmpty(string)) {
            return i;
        }
        try {
            i = Long.parseLong(string);
        } catch (NumberFormatException ignored) {
        }
        return i;
    }

    /**
     * The key comes first and the parent second. A missing key or non-array value prints the stack
     * trace and returns an empty list, and items added before a failing element are kept. A null
     * parent throws NullPointerException, which is not caught.
     */
    public static List<String> getStringList(String string, JSONObject parent) {
        List<String> res = new ArrayList<>();
        try {
            JSONArray jsonArray = parent.getJSONArray(string);
            for (int i = 0; i < jsonArray.length(); ++i) {
                res.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Nested maps become JSONObjects, lists become arrays of objects, and other values are stored
     * through toString. An empty list adds no entry for its key, because put runs only inside the
     * element loop.
     */
    public static JSONObject mapToJsonObject(Map<String, ? extends Object> map) {
        if (map == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Object object = map.get(key);
            if (object instanceof Map) {
                JSONObject tmp = mapToJsonObject((Map<String, Object>) object);
                try {
                    jsonObject.put(key, tmp);
                } catch (JSONException ignore) {
                }
            } else if (object instanceof List) {
                // Each element must be a Map, or the loop throws ClassCastException.
                List<Map<String, String>> value = (List<Map<String, String>>) object;
                JSONArray ja = new JSONArray();
                for (Map<String, String> v : value) {
                    ja.put(mapToJsonObject(v));
                    try {
                        jsonObject.put(key, ja);
                    } catch (JSONException ignore) {
                    }
                }
            } else {
                String value;
                if (object == null) {
                    value = decrypt_string.decrypt(new int[]{10145});
                } else {
                    // Numbers and booleans are stored as JSON strings, for example 5 becomes "5",
                    // which the getters still read because they parse through getString.
                    value = object.toString();
                }
                try {
                    jsonObject.put(key, value);
                } catch (JSONException ignore) {
                }
            }
        }
        return jsonObject;
    }

    /**
     * Returns null for an absent key, JSON null, or a value that getJSONArray rejects.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray array = null;
        if (json == null || TextUtils.isEmpty(key) || json.isNull(key)) {
            return array;
        }
        try {
            array = json.getJSONArray(key);
        } catch (JSONException ignored) {}
        return array;
    }

    /**
     * Unlike parseMap, malformed text returns null instead of throwing. Nested objects and arrays
     * come back as their JSON text, since values are read through getString.
     */
    public static Map<String, String> parseStringMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException ignore) {
        }
        if (jsonObject == null) {
            return null;
        }
        Iterator<String> keys = jsonObject.keys(); //获取所有的key
        String key;
        String value;
        Map<String, String> map = new HashMap<>();
        while (keys.hasNext()) {
            key = keys.next();  //获取key
            value = getString(jsonObject, key);
            if (value == null) {
                value = decrypt_string.decrypt(new int[]{25900});
            }
            map.put(key, value);
        }
        return map;
    }
}
