// Stand-in for the ad quality SDK's AppLovin class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class AppLovinAdUnitData extends AdUnitData {
    public AppLovinAdUnitData(String name) {
        super(name);
    }
}
