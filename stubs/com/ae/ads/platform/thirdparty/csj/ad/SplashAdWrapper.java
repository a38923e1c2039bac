// Stand-in for the vivo ad SDK class SplashAdWrapper (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class SplashAdWrapper extends com.bytedance.sdk.openadsdk.CSJSplashAd {
    public com.bytedance.sdk.openadsdk.CSJSplashAd ad;
    public java.lang.String slotId;
    public int adType;
    public SplashAdWrapper() {
    }
    public SplashAdWrapper(com.bytedance.sdk.openadsdk.CSJSplashAd splashAd, java.lang.String slot, int type) {
        ad = splashAd;
        slotId = slot;
        adType = type;
    }
}
