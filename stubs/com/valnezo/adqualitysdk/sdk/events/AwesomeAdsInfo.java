// Stand-in for the ad quality SDK's AwesomeAds bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class AwesomeAdsInfo extends WebBridge {
    public AwesomeAdsInfo(String name) {
        super(name);
    }
}
