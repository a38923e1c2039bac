// Stand-in for the ad quality SDK's ironSource class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class IronSourceAdUnit extends AdUnitData {
    public IronSourceAdUnit(String name) {
        super(name);
    }
}
