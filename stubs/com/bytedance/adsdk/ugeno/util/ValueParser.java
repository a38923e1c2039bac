// Stand-in for the Pangle SDK's ValueParser.
package com.bytedance.adsdk.ugeno.util;

public class ValueParser {
    public static boolean parseBoolean(String a0, boolean a1) {
        return false;
    }

    public static int parseFloat(String a0, float a1) {
        return 0;
    }

    public static int parseInt(String a0, int a1) {
        return 0;
    }

    public static long parseLong(String a0, int a1) {
        return 0L;
    }

    public static long parseLong(String a0, long a1) {
        return 0L;
    }

    public static int parseValue(String a0, float a1) {
        return 0;
    }

    public static int parseValue(String a0, int a1) {
        return 0;
    }

    public static boolean toBoolean(String a0, boolean a1) {
        return false;
    }

    public static float toFloat(String a0, float a1) {
        return 0f;
    }
}
