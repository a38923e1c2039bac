// Stand-in for the Pangle ad SDK class CacheUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CacheUtils {
    public CacheUtils() {
    }
    private static final java.util.Map<Object, Integer> VALUES = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public static Integer getValue(Object p0, Class<Integer> p1) { return VALUES.get(p0); }
    public static void putValue(Object p0, Integer p1) { VALUES.put(p0, p1); }
}
