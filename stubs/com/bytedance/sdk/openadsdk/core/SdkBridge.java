// Stand-in for the Pangle ad SDK class SdkBridge (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkBridge {
    public SdkBridge() {
    }
    public static Object getInstance() { return null; }
}
