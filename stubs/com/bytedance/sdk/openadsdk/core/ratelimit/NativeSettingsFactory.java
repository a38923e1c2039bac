// Stand-in for the Pangle ad SDK class NativeSettingsFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

// Answers as NativeSettings does.
public class NativeSettingsFactory extends NativeSettings {
    private static final NativeSettingsFactory INSTANCE = new NativeSettingsFactory();
    public NativeSettingsFactory() {
    }
    public static NativeSettingsFactory getInstance() { return INSTANCE; }
}
