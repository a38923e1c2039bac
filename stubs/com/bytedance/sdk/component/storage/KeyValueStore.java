// Stand-in for the Pangle ad SDK class KeyValueStore (members from its callers): an in-memory key-value store.
package com.bytedance.sdk.component.storage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KeyValueStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public KeyValueStore() {
    }
    public void clear() { values.clear(); }
    public java.util.Map<String, ?> getAll() { return new HashMap<>(values); }
    public boolean getBoolean(String key, boolean defaultValue) { Object v = values.get(key); return v instanceof Boolean ? (Boolean) v : defaultValue; }
    public int getInt(String key, int defaultValue) { Object v = values.get(key); return v instanceof Integer ? (Integer) v : defaultValue; }
    public long getLong(String key, long defaultValue) { Object v = values.get(key); return v instanceof Long ? (Long) v : defaultValue; }
    public float getFloat(String key, float defaultValue) { Object v = values.get(key); return v instanceof Float ? (Float) v : defaultValue; }
    public String getString(String key, String defaultValue) { Object v = values.get(key); return v instanceof String ? (String) v : defaultValue; }
    @SuppressWarnings("unchecked")
    public java.util.Set<String> getStringSet(String key, java.util.Set<String> defaultValue) { Object v = values.get(key); return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue; }
    public String get(String key, String defaultValue) { return getString(key, defaultValue); }
    public void put(String key, String value) { putString(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putString(String key, String value) { if (value == null) values.remove(key); else values.put(key, value); }
    public void putStringSet(String key, java.util.Set<String> value) { if (value == null) values.remove(key); else values.put(key, new HashSet<>(value)); }
    public void remove(String key) { values.remove(key); }
    public void release(String key) { values.remove(key); }
}
