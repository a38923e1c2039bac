// Stand-in for the Pangle ad SDK class NativeSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

public class NativeSettings {
    private static final NativeSettings INSTANCE = new NativeSettings();
    public NativeSettings() {
    }
    public static NativeSettings getInstance() { return INSTANCE; }
    public boolean isKeyEnabled(String tag) { return false; }
    public boolean isEnabled() { return false; }
    public java.lang.String getValue() { return null; }
}
