// Stand-in for the Pangle ad SDK class TTAdNative (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {
    }
    public interface CSJSplashAdListener {
        default void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError p0) {}
        default void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {}
        default void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd p0, com.bytedance.sdk.openadsdk.CSJAdError p1) {}
        default void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {}
        public static class S0 {
            public S0() {
            }
        }
    }
}
