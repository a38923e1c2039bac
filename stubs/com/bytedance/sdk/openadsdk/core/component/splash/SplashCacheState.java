// Stand-in for the Pangle ad SDK class SplashCacheState (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCacheState {
    public SplashCacheState() {
    }
    public static Object cacheFlag;
}
