// Stand-in for the Pangle ad SDK class SplashHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashHelper {
    public SplashHelper() {
    }
    public static void onAdConsumed(android.content.Context context, com.bytedance.sdk.openadsdk.api.splash.slot.SlotBridge adSlot) {}
}
