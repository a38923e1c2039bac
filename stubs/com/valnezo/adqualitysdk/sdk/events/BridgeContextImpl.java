// Stand-in for the ad quality SDK's bridge context that turns a bridge message into a script event.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class BridgeContextImpl implements BridgeContext {
    private final AdEventDispatcher dispatcher;

    public BridgeContextImpl(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(String script, List<Object> list) {
        dispatcher.emitEvent(script, list);
    }
}
