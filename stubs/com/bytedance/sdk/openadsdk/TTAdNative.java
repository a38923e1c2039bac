// Stand-in for the Pangle ad SDK class TTAdNative (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {
    }
    public interface CSJSplashAdListener {
        default void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError csjAdError) {}
        default void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd ad) {}
        default void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd ad, com.bytedance.sdk.openadsdk.CSJAdError csjAdError) {}
        default void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd ad) {}
        public static class S0 {
            public S0() {
            }
        }
    }
}
