// Stand-in for the Pangle ad SDK class PrefsStorage (members from its callers): one in-memory store per name.
package com.bytedance.sdk.component.ln.prefs;

import com.bytedance.sdk.component.storage.KeyValueStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsStorage {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();

    public PrefsStorage() {
    }
    public static KeyValueStore getInstance(String p0, android.content.Context p1) { return getStore(p0, p1); }
    public static KeyValueStore getStore(String p0, Object p1) { return STORES.computeIfAbsent(p0 == null ? "" : p0, k -> new KeyValueStore()); }
}
