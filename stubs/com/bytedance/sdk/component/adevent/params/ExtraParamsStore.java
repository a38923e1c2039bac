// Stand-in for the Pangle ad SDK class ExtraParamsStore: extra event params kept per key.
package com.bytedance.sdk.component.adevent.params;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtraParamsStore {
    private static final ExtraParamsStore INSTANCE = new ExtraParamsStore();
    private final Map<String, Map<String, Object>> params = new ConcurrentHashMap<>();
    public ExtraParamsStore() {
    }
    public static ExtraParamsStore getInstance() { return INSTANCE; }
    // A copy of the params kept under the key; empty when there are none.
    public Map<String, Object> getParams(String key) {
        Map<String, Object> kept = key == null ? null : params.get(key);
        return kept == null ? new HashMap<String, Object>() : new HashMap<String, Object>(kept);
    }
}
