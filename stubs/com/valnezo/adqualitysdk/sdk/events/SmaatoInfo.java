// Stand-in for the ad quality SDK's Smaato bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class SmaatoInfo extends WebBridge {
    public SmaatoInfo(String name) {
        super(name);
    }
}
