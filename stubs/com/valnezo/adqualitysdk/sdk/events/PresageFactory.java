// Stand-in for the ad quality SDK's Presage class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class PresageFactory extends AdUnitData {
    public PresageFactory(String name) {
        super(name);
    }
}
