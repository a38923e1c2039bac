// Stand-in for the Pangle ad SDK class FlagConstants (members from its callers).
package com.bytedance.sdk.openadsdk.core.device;

public class FlagConstants {
    public FlagConstants() {
    }
    public static Object FFlags;
    public static Object ZFlags;
}
