// Stand-in for the Pangle ad SDK class CacheFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.store.KeyValueStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public CacheFactory() {
    }
    public static KeyValueStore createStore(String p0, boolean p1) { return getStore(p0); }
    public static KeyValueStore getStore(String p0) { return STORES.computeIfAbsent(p0 == null ? "" : p0, k -> new KeyValueStore()); }
    public static KeyValueStore get(String p0) { return getStore(p0); }
    public static KeyValueStore create(String p0) { return getStore(p0); }
}
