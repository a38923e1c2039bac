// Stand-in for the vivo ad SDK class SplashAdWrapper (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class SplashAdWrapper {
    public SplashAdWrapper() {
    }
    public SplashAdWrapper(com.bytedance.sdk.openadsdk.CSJSplashAd p0, java.lang.String p1, int p2) {
    }
}
