// Stand-in for the Pangle ad SDK class StoreFactory (members from its callers): one in-memory store per name.
package com.bytedance.sdk.openadsdk.core.storage;

import com.bytedance.sdk.component.store.KeyValueStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StoreFactory {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public StoreFactory() {
    }
    public static KeyValueStore getStore(String name) { return STORES.computeIfAbsent(name == null ? "" : name, k -> new KeyValueStore()); }
}
