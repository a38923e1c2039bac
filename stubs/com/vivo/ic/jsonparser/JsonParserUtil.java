// Stand-in for the vivo common library's JSON reader.
package com.vivo.ic.jsonparser;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserUtil {
    public static int getInt(String name, JSONObject object) {
        return object == null ? 0 : object.optInt(name);
    }

    public static int getInt(String name, JSONObject object, int defaultValue) {
        return object == null ? defaultValue : object.optInt(name, defaultValue);
    }

    public static long getLong(String name, JSONObject object) {
        return object == null ? 0L : object.optLong(name);
    }

    public static boolean getBoolean(String name, JSONObject object) {
        return object != null && object.optBoolean(name);
    }

    public static String getString(String name, JSONObject object) {
        return object == null || object.isNull(name) ? null : object.optString(name, null);
    }

    public static JSONObject getObject(String name, JSONObject object) {
        return object == null ? null : object.optJSONObject(name);
    }

    public static JSONArray getJSONArray(String name, JSONObject object) {
        return object == null ? null : object.optJSONArray(name);
    }

    public static float getFloat(String name, JSONObject object) {
        return object == null ? 0f : (float) object.optDouble(name, 0d);
    }
}
