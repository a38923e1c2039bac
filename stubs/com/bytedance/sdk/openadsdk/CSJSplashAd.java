// Stand-in for the Pangle ad SDK class CSJSplashAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd {
    public CSJSplashAd() {
    }
}
