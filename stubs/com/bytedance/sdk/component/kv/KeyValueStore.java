// Stand-in for the Pangle ad SDK class KeyValueStore (members from its callers).
package com.bytedance.sdk.component.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public String get(String p0, String p1) { return null; }
    public void put(String p0, String p1) {}
    public void release(String p0) {}
}
