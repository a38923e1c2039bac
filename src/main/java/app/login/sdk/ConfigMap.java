/*
 * String-keyed store of string values with typed getters that parse a value on each read. Absent
 * keys give null from most getters, but 0 from getInt. Values that cannot be parsed make the parse
 * call throw its NumberFormatException.
 */
package app.login.sdk;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ConfigMap {
    private Map<String, String> values;

    public ConfigMap() {
        values = new HashMap<>();
    }

    /**
     * A null map leaves the store empty; otherwise every entry is copied through put.
     */
    public ConfigMap(Map<String, String> map) {
        this();
        if (map != null) {
            for (String key : map.keySet()) {
                put(key, map.get(key));
            }
        }
    }

    /**
     * Returns null when the key is absent; a value outside -32768 to 32767, such as "40000",
     * throws NumberFormatException.
     */
    public Short getShort(String key) {
        String value = getString(key);
        return value == null ? null : Short.parseShort(value);
    }

    public String getString(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return null;
    }

    /**
     * Unlike the boxed getters, returns 0 for an absent key, so a missing entry and a stored "0"
     * look the same.
     */
    public int getInt(String key) {
        String value = getString(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public Double getDouble(String key) {
        String value = getString(key);
        return value == null ? null : Double.parseDouble(value);
    }

    public Byte getByte(String key) {
        String value = getString(key);
        return value == null ? null : Byte.parseByte(value);
    }

    /**
     * Never throws: only "true", in any letter case, gives true, and any other stored text gives
     * false.
     */
    public Boolean getBoolean(String key) {
        String value = getString(key);
        return value == null ? null : Boolean.parseBoolean(value);
    }

    public Long getLong(String key) {
        String value = getString(key);
        return value == null ? null : Long.parseLong(value);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public Float getFloat(String key) {
        String value = getString(key);
        return value == null ? null : Float.parseFloat(value);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Appends each entry as key, encoded separator, value, encoded terminator, in the map's
     * unspecified iteration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String key: values.keySet()) {
            sb.append(key)
                    .append(decrypt_string.decrypt(new int[]{18584,165}))
                    .append(values.get(key))
                    .append(decrypt_string.decrypt(new int[]{61957,15}));
        }
        return sb.toString();
    }
}
