/*
 * Ignores its arguments and context and returns the wrapped AdUnitData's snapshot, so each call
 * reflects that object's current state.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class BgClosure5 implements AdUnitData.Handler2 {
    private AdUnitData adUnitData;

    public BgClosure5(AdUnitData adUnitData) {
        this.adUnitData = adUnitData;
    }

    @Override
    public final Object handle(List<Object> resource, BridgeContext dict) {
        return this.adUnitData.getSnapshot();
    }
}
