// Stand-in for the Pangle ad SDK class AdContextHolder (members from its callers).
package com.bytedance.sdk.component.adexpress;

public class AdContextHolder {
    public AdContextHolder() {
    }
    public static com.bytedance.sdk.component.adexpress.dynamic.layout2.Context getContext() { return null; }
    public static int getMode() { return 0; }
    public static boolean isDebug() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean useResourceDomain() { return false; }
}
