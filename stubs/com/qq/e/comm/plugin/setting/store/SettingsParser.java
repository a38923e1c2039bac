// Stand-in for the GDT SDK's setting parser (an int or a string map read from the SDK settings by key).
package com.qq.e.comm.plugin.setting.store;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SettingsParser {

    /**
     * The setting under key when it is a number, otherwise null.
     */
    public static Integer parseInt(String key) {
        Object value = getValue(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * The setting under key when it is a JSON object, as a map of its values' strings; otherwise null.
     */
    public static Map<String, String> parseMap(String key) {
        Object value = getValue(key);
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) value;
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            map.put(name, json.optString(name));
        }
        return map;
    }

    private static Object getValue(String key) {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        return settings == null ? null : settings.getValue(key);
    }
}
