// Stand-in for the Pangle ad SDK class KeyValueStore (members from its callers).
package com.bytedance.sdk.component.storage;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {}
    public boolean getBoolean(String p0, boolean p1) { return false; }
    public int getInt(String p0, int p1) { return 0; }
    public long getLong(String p0, long p1) { return 0L; }
    public String getString(String p0, String p1) { return null; }
    public java.util.Set<String> getStringSet(String p0, java.util.HashSet<Object> p1) { return null; }
    public java.util.Collection<? extends String> getStringSet(String p0, java.util.Set<String> p1) { return null; }
    public void putBoolean(String p0, Boolean p1) {}
    public void putBoolean(String p0, boolean p1) {}
    public void putFloat(String p0, Float p1) {}
    public void putInt(String p0, Integer p1) {}
    public void putInt(String p0, int p1) {}
    public void putLong(String p0, Long p1) {}
    public void putLong(String p0, long p1) {}
    public void putString(String p0, String p1) {}
    public void putStringSet(String p0, java.util.HashSet<String> p1) {}
    public void putStringSet(String p0, java.util.Set<String> p1) {}
}
