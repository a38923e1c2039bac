// Stand-in for the Pangle ad SDK class ag_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ag_2 {
    public ag_2() {
    }
    public static String f() { return null; }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ey_2 u() { return null; }
}
