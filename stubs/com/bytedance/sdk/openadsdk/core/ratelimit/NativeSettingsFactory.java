// Stand-in for the Pangle ad SDK class NativeSettingsFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

public class NativeSettingsFactory {
    private static final NativeSettingsFactory INSTANCE = new NativeSettingsFactory();
    public NativeSettingsFactory() {
    }
    public static NativeSettingsFactory getInstance() { return INSTANCE; }
    public boolean isKeyEnabled(String p0) { return false; }
    public boolean isEnabled() { return false; }
    public java.lang.String getValue() { return null; }
}
