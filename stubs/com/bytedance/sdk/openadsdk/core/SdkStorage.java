// Stand-in for the Pangle ad SDK class SdkStorage (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkStorage {
    private static final Store STORE = new Store();
    public SdkStorage() {
    }
    public static Store getStore() { return STORE; }
    /** In-memory key-value store. */
    public static class Store {
        private final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();
        public void putBoolean(String key, boolean value) { values.put(key, value); }
        public boolean getBoolean(String key, boolean def) {
            Object value = values.get(key);
            return value instanceof Boolean ? (Boolean) value : def;
        }
    }
}
