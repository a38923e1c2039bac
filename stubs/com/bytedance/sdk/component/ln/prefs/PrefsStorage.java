// Stand-in for the Pangle ad SDK class PrefsStorage (members from its callers): one in-memory store per name.
package com.bytedance.sdk.component.ln.prefs;

import com.bytedance.sdk.component.storage.KeyValueStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsStorage {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public PrefsStorage() {
    }
    public static KeyValueStore getInstance(String name, android.content.Context context) { return getStore(name, context); }
    public static KeyValueStore getStore(String name, Object context) { return STORES.computeIfAbsent(name == null ? "" : name, k -> new KeyValueStore()); }
}
