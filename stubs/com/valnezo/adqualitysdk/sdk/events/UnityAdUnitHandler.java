// Stand-in for the ad quality SDK's bridges to the Unity Ads SDK and its ad unit.
package com.valnezo.adqualitysdk.sdk.events;

public final class UnityAdUnitHandler extends WebBridge {
    public UnityAdUnitHandler(String name) {
        super(name);
    }

    public static final class UnityAdUnitEntry extends WebBridge {
        public UnityAdUnitEntry(String name) {
            super(name);
        }
    }
}
