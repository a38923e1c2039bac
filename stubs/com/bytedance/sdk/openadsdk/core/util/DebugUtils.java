// Stand-in for the Pangle ad SDK class DebugUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.util;

public class DebugUtils {
    public DebugUtils() {
    }
    public static boolean isDebug() { return false; }
}
