// Stand-in for the Pangle ad SDK class CheckUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkArgument(boolean p0, String p1) {
        if (!p0) {
            throw new IllegalArgumentException(p1);
        }
    }
    public static void checkNotNull(Object p0, String p1) {
        if (p0 == null) {
            throw new NullPointerException(p1);
        }
    }
}
