// Stand-in for the Pangle ad SDK class IntentUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class IntentUtils {
    public IntentUtils() {
    }
    public static boolean startActivity(android.content.Context p0, android.content.Intent p1, Object p2) { return false; }
}
