// Stand-in for the Pangle ad SDK class CacheUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CacheUtils {
    public CacheUtils() {
    }
    public static Integer getValue(Object p0, Class<Integer> p1) { return null; }
    public static void putValue(Object p0, Integer p1) {}
}
