// Stand-in for the ad quality SDK's Moloco bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class MolocoInit extends WebBridge {
    public MolocoInit(String name) {
        super(name);
    }
}
