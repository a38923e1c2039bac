// Stand-in for the ad quality SDK's HyprMX bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class HyprMxAdapter extends WebBridge {
    public HyprMxAdapter(String name) {
        super(name);
    }
}
