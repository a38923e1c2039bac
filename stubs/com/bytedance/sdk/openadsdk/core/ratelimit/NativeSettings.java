// Stand-in for the Pangle ad SDK class NativeSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

public class NativeSettings {
    public NativeSettings() {
    }
    public static Object getInstance() { return null; }
}
