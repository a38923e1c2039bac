// Stand-in for the Kuaishou ad SDK's front door (version query).
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final String SDK_VERSION = "0.0.0";

    public static KsLoadManager getLoadManager() {
        return com.kwad.components.ad.KsAdLoadManager.getInstance();
    }

    /**
     * Fixed here; the SDK reports its own version.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
