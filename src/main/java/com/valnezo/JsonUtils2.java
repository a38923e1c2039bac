/*
 * Converts between org.json values and plain Java collections. toMap and toList recurse through
 * unwrap, so nested objects and arrays become Maps and Lists. toJson goes the other way one level
 * at a time through wrapValue. Entries that throw JSONException are reported, logged and skipped,
 * so a result can be partial instead of failing, and merge combines objects with later ones
 * overriding earlier keys.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Shared recursion step for toMap and toList; scalars, including JSONObject.NULL, pass through
     * unchanged.
     */
    private static Object unwrap(Object v) {
        if (v instanceof JSONObject) {
            v = toMap((JSONObject) v);
        } else if (v instanceof JSONArray) {
            v = toList((JSONArray) v);
        }
        return v;
    }

    public static List<Object> toList(JSONArray array) {
        // The capacity is presized to the array length. An element that cannot be read is left
        // out, so later elements shift to lower indexes in the result.
        List<Object> list = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            try {
                Object v = array.get(i);
                list.add(unwrap(v));

            } catch (JSONException e) {
                ErrorReporter2.getInstance().reportCrash(e);
                IronLog.INTERNAL.error(String.format(decrypt_string.decrypt(new int[]{38547, 208, 252, 230, 255, 247, 179, 253, 252, 231, 179, 227, 230, 231, 179, 229, 242, 255, 230, 246, 179, 250, 253, 231, 252, 179, 255, 250, 224, 231, 169, 179, 182, 224}), new Object[]{e.getMessage()}));
            }
        }
        return list;
    }

    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        // A null object yields an empty map rather than null, unlike toStringList.
        if (object == null) return map;

        Iterator<String> keys = object.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object v = object.get(key);
                // Keys whose value fails to read are skipped, and the HashMap does not keep the
                // JSON key order.
                map.put(key, unwrap(v));

            } catch (JSONException e) {
                ErrorReporter2.getInstance().reportCrash(e);
                IronLog.INTERNAL.error(String.format(decrypt_string.decrypt(new int[]{11963, 248, 212, 206, 215, 223, 155, 213, 212, 207, 155, 203, 206, 207, 155, 205, 218, 215, 206, 222, 155, 210, 213, 155, 214, 218, 203, 129, 155, 158, 200, 151, 155, 158, 200}), new Object[]{key, e.getMessage()}));
            }
        }
        return map;
    }

    public static JSONObject toJson(Map<String, Object> map) {

        JSONObject json = new JSONObject();
        // A null map gives an empty JSONObject.
        if (map == null) {
            return json;
        }

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                // wrapValue converts only one level; for example, a List value becomes a JSONArray
                // that org.json builds from it. When wrapValue returns null, put removes the key,
                // so null entries do not appear.
                json.put(entry.getKey(), wrapValue(entry.getValue()));

            } catch (JSONException e) {
                ErrorReporter2.getInstance().reportCrash(e);
                IronLog.INTERNAL.error(String.format(decrypt_string.decrypt(new int[]{58795, 232, 196, 222, 199, 207, 139, 197, 196, 223, 139, 198, 202, 219, 139, 206, 197, 223, 217, 210, 139, 223, 196, 139, 196, 201, 193, 206, 200, 223, 145, 139, 142, 216, 135, 139, 142, 216}), new Object[]{entry.getKey(), entry.getValue()}));
            }
        }

        return json;
    }

    /**
     * Keys are copied in argument order, so a key present in several objects takes its value from
     * the last one; for example, merge of {a:1,b:2} and {b:3} gives {a:1,b:3}. Null arguments are
     * skipped, and a null array gives an empty object.
     */
    public static JSONObject merge(JSONObject... objects) {
        JSONObject res = new JSONObject();

        if (objects != null) {
            for (JSONObject object : objects) {
                if (object != null) {
                    Iterator<String> keys = object.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            res.put(key, object.get(key));

                        } catch (JSONException e) {
                            ErrorReporter2.getInstance().reportCrash(e);
                            IronLog.INTERNAL.error(e.toString());
                        }
                    }
                }
            }
        }

        return res;
    }

    /**
     * Only a JSON object text counts as valid: an array text or a bare scalar fails the JSONObject
     * constructor and returns false.
     */
    public static boolean isValidJson(String value) {
        try {
            new JSONObject(value);
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * The order of checks matters. JSON containers and JSONObject.NULL pass through before the
     * collection, array and map branches can wrap them, and boxed primitives and strings are kept
     * as they are. Enums become their toString, and any other type becomes a string only when its
     * package name starts with a fixed prefix. Any exception during wrapping is reported and gives
     * null.
     */
    public static Object wrapValue(Object v) {
        if (v == null) return null;
        if (v instanceof JSONArray || v instanceof JSONObject) {
            return v;
        }

        if (v.equals(JSONObject.NULL)) {
            return v;
        }

        try {
            if (v instanceof Collection) {
                return new JSONArray((Collection) v);

            } else if (v.getClass().isArray()) {
                return new JSONArray(v);

            } else if (v instanceof Map) {
                return new JSONObject((Map) v);

            } else if (v instanceof Boolean ||
                    v instanceof Byte ||
                    v instanceof Character ||
                    v instanceof Double ||
                    v instanceof Float ||
                    v instanceof Integer ||
                    v instanceof Long ||
                    v instanceof Short ||
                    v instanceof String) {

                return v;

            } else if (v instanceof Enum) {
                return v.toString();

            } else {
                if (v.getClass().getPackage().getName().startsWith(decrypt_string.decrypt(new int[]{ 55743, 213, 222, 201, 222, 145 }))) {
                    return v.toString();
                } else {
                    return v;
                }
            }

        } catch(Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            return null;
        }
    }

    /**
     * Unlike toMap, a null array returns null, and a failing element aborts the whole call by
     * throwing instead of being skipped.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        if (array == null) return null;

        List<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }
}
