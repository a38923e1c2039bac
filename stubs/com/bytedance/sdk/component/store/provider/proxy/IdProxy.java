// Stand-in for the Pangle ad SDK class IdProxy (members from its callers).
package com.bytedance.sdk.component.store.provider.proxy;

public class IdProxy {
    public IdProxy() {
    }
    public static boolean getBoolean(String p0, String p1, boolean p2) { return false; }
    public static float getFloat(String p0, String p1, float p2) { return 0f; }
    public static int getInt(String p0, String p1, int p2) { return 0; }
    public static long getLong(String p0, String p1, long p2) { return 0L; }
    public static String getString(String p0, String p1, String p2) { return null; }
    public static void put(String p0, String p1, Boolean p2) {}
    public static void put(String p0, String p1, Float p2) {}
    public static void put(String p0, String p1, Integer p2) {}
    public static void put(String p0, String p1, Long p2) {}
    public static void put(String p0, String p1, String p2) {}
}
