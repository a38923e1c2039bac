// Stand-in for the ad quality SDK's class registry of the older Vungle SDK.
package com.valnezo.adqualitysdk.sdk.events;

public final class VungleWarrenFactory extends AdUnitData {
    public VungleWarrenFactory(String name) {
        super(name);
    }
}
