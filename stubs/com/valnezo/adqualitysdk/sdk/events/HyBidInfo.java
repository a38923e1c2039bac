// Stand-in for the ad quality SDK's HyBid bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class HyBidInfo extends WebBridge {
    public HyBidInfo(String name) {
        super(name);
    }
}
