// Stand-in for the Pangle ad SDK class CheckUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
