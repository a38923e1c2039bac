// Stand-in for the vivo union SDK's in-memory server config.
package com.vivo.unionsdk.config;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
