// Stand-in for the Pangle ad SDK class ValueParser (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class ValueParser {
    public ValueParser() {
    }
    public static int parseFloat(String p0, float p1) { return 0; }
    public static long parseLong(String p0, int p1) { return 0L; }
    public static long parseLong(String p0, long p1) { return 0L; }
    public static float parseValue(String p0, float p1) { return 0f; }
    public static float parseValue(String p0, int p1) { return 0f; }
    public static boolean toBoolean(String p0, boolean p1) { return false; }
    public static float toFloat(String p0, float p1) { return 0f; }
}
