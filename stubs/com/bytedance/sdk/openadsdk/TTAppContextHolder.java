// Stand-in for the Pangle ad SDK class TTAppContextHolder (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAppContextHolder {
    public TTAppContextHolder() {
    }
    public static Object getContext() { return null; }
}
