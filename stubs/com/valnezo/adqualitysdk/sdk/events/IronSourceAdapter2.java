// Stand-in for the ad quality SDK's ironSource bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class IronSourceAdapter2 extends WebBridge {
    public IronSourceAdapter2(String name) {
        super(name);
    }
}
