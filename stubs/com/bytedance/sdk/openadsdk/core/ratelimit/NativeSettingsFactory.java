// Stand-in for the Pangle ad SDK class NativeSettingsFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

public class NativeSettingsFactory {
    public NativeSettingsFactory() {
    }
    public static Object getInstance() { return null; }
}
