/*
 * Casts the first call argument to String and returns AdUnitData.lookupClass for the wrapped
 * object and that name; an empty list throws IndexOutOfBoundsException.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class BgClosure2 implements AdUnitData.Handler2 {
    private AdUnitData adUnitData;

    public BgClosure2(AdUnitData adUnitData) {
        this.adUnitData = adUnitData;
    }

    @Override
    public final Object handle(List<Object> resource, BridgeContext dict) {
        return AdUnitData.lookupClass(this.adUnitData, (String) resource.get(0));
    }
}
