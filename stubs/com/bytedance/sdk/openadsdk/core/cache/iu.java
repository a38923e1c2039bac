// Stand-in for the Pangle ad SDK class iu (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class iu {
    public iu() {
    }
    public static int ci(android.content.Context context, float value) { return 0; }
    public static int lb(Object context) { return 0; }
    public static float ln(Object context) { return 0f; }
    public static int oe(android.content.Context context) { return 0; }
    public static float x(Object context) { return 0f; }
    public static int[] z(android.content.Context context) { return null; }
}
