// Stand-in for the ad quality SDK's Five bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class FiveCorpAdapter extends WebBridge {
    public FiveCorpAdapter(String name) {
        super(name);
    }
}
