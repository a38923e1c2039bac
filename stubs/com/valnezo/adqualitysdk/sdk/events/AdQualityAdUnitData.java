// Stand-in for the ad quality SDK's class registry of its own front door.
package com.valnezo.adqualitysdk.sdk.events;

public final class AdQualityAdUnitData extends AdUnitData {
    public AdQualityAdUnitData(String name) {
        super(name);
    }
}
