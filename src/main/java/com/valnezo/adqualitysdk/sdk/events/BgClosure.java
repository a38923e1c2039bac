/*
 * Stores the first String argument of a call as the wrapped AdUnitData's ad unit id, then returns
 * AdUnitData.buildResult for that same object.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class BgClosure implements AdUnitData.Handler2 {
    private AdUnitData adUnitData;

    public BgClosure(AdUnitData adUnitData) {
        this.adUnitData = adUnitData;
    }

    @Override
    public final Object handle(List<Object> resource, BridgeContext dict) {
        this.adUnitData.setAdUnitId(AdUnitData.getArg(resource, String.class));
        return AdUnitData.buildResult(this.adUnitData);
    }
}
