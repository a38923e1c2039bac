// Stand-in for the ad quality SDK's ironSource class registry.
package com.valnezo.adqualitysdk.sdk.events;

public final class IronSourceAdUnitData extends AdUnitData {
    public IronSourceAdUnitData(String name) {
        super(name);
    }
}
