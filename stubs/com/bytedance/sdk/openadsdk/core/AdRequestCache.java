// Stand-in for the Pangle ad SDK class AdRequestCache (members from its callers).
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestCache {
    private static final Map<Object, Object> ENTRIES = new ConcurrentHashMap<>();

    public AdRequestCache() {
    }
    public static <T> T get(String key, Class<T> type) {
        Object value = key == null ? null : ENTRIES.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
    public static <T> T load(String key, Class<T> type) { return get(key, type); }
    public static <T> T parse(String key, Class<T> type) { return get(key, type); }
    public static void put(Object key, com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge value) { store(key, value); }
    public static void put(String key, com.bytedance.sdk.openadsdk.api.splash.listener.RenderBridge value) { store(key, value); }
    public static void put(String key, com.bytedance.sdk.openadsdk.bridge.api.wrapper.RenderBridge value) { store(key, value); }
    public static void remove(Object key) { if (key != null) ENTRIES.remove(key); }
    public static void remove(String key) { if (key != null) ENTRIES.remove(key); }
    public static void store(String key, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 value) { store((Object) key, value); }
    private static void store(Object key, Object value) {
        if (key == null) return;
        if (value == null) ENTRIES.remove(key); else ENTRIES.put(key, value);
    }
}
