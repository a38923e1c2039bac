// Stand-in for the Pangle SDK's front door (ad manager lookup).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    /**
     * Fixed version here, unlike the Pangle SDK, which reports its own version.
     */
    private static final String SDK_VERSION = "0.0.0";

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public String getSDKVersion() {
            return SDK_VERSION;
        }
    };

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
