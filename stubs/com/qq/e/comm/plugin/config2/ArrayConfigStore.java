// Stand-in for the GDT SDK's store of array-valued remote config entries.
package com.qq.e.comm.plugin.config2;

import org.json.JSONArray;

import java.util.concurrent.ConcurrentHashMap;

public class ArrayConfigStore {

    private final ConcurrentHashMap<String, JSONArray> arrays = new ConcurrentHashMap<String, JSONArray>();

    /**
     * A later array under the same key replaces the earlier one.
     */
    public static void saveArray(ArrayConfigStore store, String key, JSONArray values) {
        store.arrays.put(key, values);
    }

    public JSONArray getArray(String key) {
        return arrays.get(key);
    }
}
