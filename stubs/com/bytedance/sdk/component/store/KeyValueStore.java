// Stand-in for the Pangle ad SDK class KeyValueStore (members from its callers).
package com.bytedance.sdk.component.store;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {}
    public java.util.Map<String, ?> getAll() { return null; }
    public String getString(String p0, String p1) { return null; }
    public java.util.Set<String> getStringSet(String p0, java.util.concurrent.CopyOnWriteArraySet<String> p1) { return null; }
    public void put(String p0, String p1) {}
    public void putBoolean(String p0, boolean p1) {}
    public void putString(String p0, String p1) {}
    public void putStringSet(String p0, java.util.concurrent.CopyOnWriteArraySet<String> p1) {}
    public void remove(String p0) {}
}
