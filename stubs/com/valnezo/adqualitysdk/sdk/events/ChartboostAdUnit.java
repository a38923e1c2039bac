// Stand-in for the ad quality SDK's Chartboost class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class ChartboostAdUnit extends AdUnitData {
    public ChartboostAdUnit(String name) {
        super(name);
    }
}
