// Stand-in for the Pangle ad SDK class CacheUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CacheUtils {
    public CacheUtils() {
    }
    private static final java.util.Map<Object, Integer> VALUES = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public static Integer getValue(Object uniqueId, Class<Integer> type) { return VALUES.get(uniqueId); }
    public static void putValue(Object uniqueId, Integer value) { VALUES.put(uniqueId, value); }
}
