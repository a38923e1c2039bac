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
    public boolean getBoolean(String p0, boolean p1) { Object v = values.get(p0); return v instanceof Boolean ? (Boolean) v : p1; }
    public int getInt(String p0, int p1) { Object v = values.get(p0); return v instanceof Integer ? (Integer) v : p1; }
    public long getLong(String p0, long p1) { Object v = values.get(p0); return v instanceof Long ? (Long) v : p1; }
    public float getFloat(String p0, float p1) { Object v = values.get(p0); return v instanceof Float ? (Float) v : p1; }
    public String getString(String p0, String p1) { Object v = values.get(p0); return v instanceof String ? (String) v : p1; }
    @SuppressWarnings("unchecked")
    public java.util.Set<String> getStringSet(String p0, java.util.Set<String> p1) { Object v = values.get(p0); return v instanceof Set ? new HashSet<>((Set<String>) v) : p1; }
    public String get(String p0, String p1) { return getString(p0, p1); }
    public void put(String p0, String p1) { putString(p0, p1); }
    public void putBoolean(String p0, boolean p1) { values.put(p0, p1); }
    public void putFloat(String p0, float p1) { values.put(p0, p1); }
    public void putInt(String p0, int p1) { values.put(p0, p1); }
    public void putLong(String p0, long p1) { values.put(p0, p1); }
    public void putString(String p0, String p1) { if (p1 == null) values.remove(p0); else values.put(p0, p1); }
    public void putStringSet(String p0, java.util.Set<String> p1) { if (p1 == null) values.remove(p0); else values.put(p0, new HashSet<>(p1)); }
    public void remove(String p0) { values.remove(p0); }
    public void release(String p0) { values.remove(p0); }
}
