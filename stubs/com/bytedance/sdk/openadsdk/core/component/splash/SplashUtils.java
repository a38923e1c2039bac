// Stand-in for the Pangle ad SDK class SplashUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashUtils {
    public SplashUtils() {
    }
    public static void clearCache(android.content.Context context) {}
}
