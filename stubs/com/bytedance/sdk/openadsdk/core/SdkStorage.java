// Stand-in for the Pangle ad SDK class SdkStorage (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkStorage {
    public SdkStorage() {
    }
    public static Object getStore() { return null; }
}
