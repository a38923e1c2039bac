// Stand-in for the Pangle ad SDK class kd (members from its callers): named in-memory string stores.
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.ln.u_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class kd {
    private static final Map<String, Store> STORES = new ConcurrentHashMap<>();

    public kd() {
    }
    public static u_2 u(String name) { return STORES.computeIfAbsent(name == null ? "" : name, k -> new Store()); }

    static class Store implements u_2 {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        @Override
        public void f() { values.clear(); }
        @Override
        public String f(String key, String defaultValue) { String v = values.get(key); return v != null ? v : defaultValue; }
        @Override
        public Map<String, String> u() { return new HashMap<>(values); }
        @Override
        public void u(String key) { values.remove(key); }
        @Override
        public void u(String key, String value) { if (value == null) values.remove(key); else values.put(key, value); }
    }
}
