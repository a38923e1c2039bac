// Stand-in for the mediation SDK's ad view value store (named values the JS bridge sends with its state).
package com.valnezo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ValueStore {
    private final Map<String, Integer> values = new LinkedHashMap<>();
    private final Map<String, Boolean> flags = new LinkedHashMap<>();

    public synchronized void put(String name, int value, boolean flag) {
        values.put(name, value);
        flags.put(name, flag);
    }

    public synchronized JSONObject toJson() {
        return new JSONObject(values);
    }
}
