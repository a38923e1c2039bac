// Stand-in for the ad quality SDK's myTarget bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class MyTargetInit extends WebBridge {
    public MyTargetInit(String name) {
        super(name);
    }
}
