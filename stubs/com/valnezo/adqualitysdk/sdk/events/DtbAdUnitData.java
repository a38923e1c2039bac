// Stand-in for the ad quality SDK's Amazon class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class DtbAdUnitData extends AdUnitData {
    public DtbAdUnitData(String name) {
        super(name);
    }
}
