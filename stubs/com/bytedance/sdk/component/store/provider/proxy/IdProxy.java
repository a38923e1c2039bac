// Stand-in for the Pangle ad SDK class IdProxy (members from its callers).
package com.bytedance.sdk.component.store.provider.proxy;

public class IdProxy {
    public IdProxy() {
    }
    public static boolean getBoolean(String method, String key, boolean defaultValue) { return false; }
    public static float getFloat(String method, String key, float defaultValue) { return 0f; }
    public static int getInt(String method, String key, int defaultValue) { return 0; }
    public static long getLong(String method, String key, long defaultValue) { return 0L; }
    public static String getString(String method, String key, String defaultValue) { return null; }
    public static void put(String method, String key, Boolean value) {}
    public static void put(String method, String key, Float value) {}
    public static void put(String method, String key, Integer value) {}
    public static void put(String method, String key, Long value) {}
    public static void put(String method, String key, String value) {}
}
