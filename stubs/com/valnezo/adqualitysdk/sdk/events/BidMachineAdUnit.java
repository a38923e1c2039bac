// Stand-in for the ad quality SDK's BidMachine class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class BidMachineAdUnit extends AdUnitData {
    public BidMachineAdUnit(String name) {
        super(name);
    }
}
