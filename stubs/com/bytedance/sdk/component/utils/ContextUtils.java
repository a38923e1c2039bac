// Stand-in for the Pangle ad SDK class ContextUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public ContextUtils() {
    }
    public static Object getInfo(android.content.Context context) { return null; }
}
