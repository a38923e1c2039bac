// Stand-in for the Pangle ad SDK class CacheFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.store.KeyValueStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public CacheFactory() {
    }
    public static KeyValueStore createStore(String name, boolean flag) { return getStore(name); }
    public static KeyValueStore getStore(String name) { return STORES.computeIfAbsent(name == null ? "" : name, k -> new KeyValueStore()); }
    public static KeyValueStore get(String key) { return getStore(key); }
    public static KeyValueStore create(String name) { return getStore(name); }
}
