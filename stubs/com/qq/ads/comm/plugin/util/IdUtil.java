// Stand-in for the GDT SDK's number parsing helper.
package com.qq.ads.comm.plugin.util;

public class IdUtil {
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
