// Stand-in for the ad quality SDK's Facebook class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class FacebookAdUnit extends AdUnitData {
    public FacebookAdUnit(String name) {
        super(name);
    }
}
