// Stand-in for the Pangle ad SDK class SdkRuntime (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkRuntime {
    public SdkRuntime() {
    }
    public static Object getInstance() { return null; }
}
