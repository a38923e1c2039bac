// Stand-in for the Pangle ad SDK class SplashCacheState (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCacheState {
    public SplashCacheState() {
    }
    public static final java.util.concurrent.atomic.AtomicBoolean cacheFlag = new java.util.concurrent.atomic.AtomicBoolean();
}
