// Stand-in for the Pangle ad SDK class CoreContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CoreContext {
    public CoreContext() {
    }
    public static Object getContext() { return null; }
}
