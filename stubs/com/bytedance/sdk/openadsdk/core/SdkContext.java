// Stand-in for the Pangle ad SDK class SdkContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkContext {
    public SdkContext() {
    }
    public static Object getInstance() { return null; }
    public static int getStatus() { return 0; }
}
