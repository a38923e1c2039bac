// Stand-in for the Pangle ad SDK class iu (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class iu {
    public iu() {
    }
    public static int ci(android.content.Context p0, float p1) { return 0; }
    public static int lb(Object p0) { return 0; }
    public static float ln(Object p0) { return 0f; }
    public static int oe(android.content.Context p0) { return 0; }
    public static float x(Object p0) { return 0f; }
    public static int[] z(android.content.Context p0) { return null; }
}
