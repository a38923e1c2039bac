// Stand-in for the Pangle ad SDK class ContextHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ContextHolder {
    public ContextHolder() {
    }
    public static android.content.Context getContext() { return null; }
}
