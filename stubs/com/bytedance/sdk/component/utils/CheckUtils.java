// Stand-in for the Pangle ad SDK class CheckUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkArgument(boolean p0, String p1) {}
    public static void checkNotNull(com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge p0, String p1) {}
    public static void checkNotNull(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1) {}
}
