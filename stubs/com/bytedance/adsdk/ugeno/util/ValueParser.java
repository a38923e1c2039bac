// Stand-in for the Pangle ad SDK class ValueParser (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class ValueParser {
    public ValueParser() {
    }
    public static int parseFloat(String p0, float p1) { return 0; }
    public static Object parseLong(String p0, int p1) { return null; }
    public static Object parseLong(String p0, long p1) { return null; }
    public static Object parseValue(String p0, float p1) { return null; }
    public static Object parseValue(String p0, int p1) { return null; }
    public static boolean toBoolean(String p0, boolean p1) { return false; }
    public static Object toFloat(String p0, float p1) { return null; }
}
