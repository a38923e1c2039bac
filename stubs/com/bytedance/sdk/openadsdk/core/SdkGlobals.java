// Stand-in for the Pangle ad SDK class SdkGlobals (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkGlobals {
    public SdkGlobals() {
    }
    public static Object getInstance() { return null; }
}
