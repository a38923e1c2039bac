// Stand-in for the Pangle UGeno SDK's value parser: text to numbers and flags with defaults.
package com.bytedance.adsdk.ugeno.util;

public class ValueParser {
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float toFloat(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    public static float parseValue(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    public static int parseValue(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static boolean toBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public static boolean parseBoolean(String value, boolean defaultValue) {
        return toBoolean(value, defaultValue);
    }
}
