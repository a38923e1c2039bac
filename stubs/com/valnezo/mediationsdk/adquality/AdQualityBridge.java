// Stand-in for the mediation SDK's bridge to the ad quality SDK.
package com.valnezo.mediationsdk.adquality;

import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

public class AdQualityBridge {

    public static String getAdQualitySdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }
}
