// Stand-in for the ad quality SDK's ad display listener.
package com.valnezo.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adDisplayed(String adContentId, ISAdQualityAdType adType);

    void adClosed(String adContentId, ISAdQualityAdType adType);
}
