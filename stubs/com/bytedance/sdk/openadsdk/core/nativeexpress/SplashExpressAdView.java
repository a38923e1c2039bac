// Stand-in for the Pangle ad SDK class SplashExpressAdView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class SplashExpressAdView {
    public SplashExpressAdView() {
    }
}
