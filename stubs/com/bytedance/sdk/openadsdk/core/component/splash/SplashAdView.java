// Stand-in for the Pangle ad SDK class SplashAdView (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public interface SplashAdView {
}
