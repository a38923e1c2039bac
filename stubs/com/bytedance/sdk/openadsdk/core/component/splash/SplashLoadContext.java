// Stand-in for the Pangle ad SDK class SplashLoadContext (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashLoadContext extends SplashSourceManager {
    public SplashLoadContext() {
    }
}
