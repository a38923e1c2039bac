// Stand-in for the Pangle ad SDK class SdkPoolSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.pool;

public class SdkPoolSettings {
    public SdkPoolSettings() {
    }
    public static Object current;
}
