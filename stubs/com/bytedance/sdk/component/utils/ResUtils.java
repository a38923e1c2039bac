// Stand-in for the Pangle ad SDK class ResUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResUtils {
    public ResUtils() {
    }
    public static String getString(android.content.Context context, String name) { return null; }
}
