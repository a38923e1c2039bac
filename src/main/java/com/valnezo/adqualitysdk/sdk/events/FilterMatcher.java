/*
 * Adapts a RequestRouter into the Condition used by BridgeInvoker.resolve: router, event bus,
 * dispatcher and arguments are fixed at construction, and a ValueField matches exactly when the
 * router's chain dispatch returns true for it.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class FilterMatcher implements Condition {
    private RequestRouter query;
    private EventBus context;
    private AdEventDispatcher environment;
    private List args;

    public FilterMatcher(RequestRouter requestRouter, EventBus context2, AdEventDispatcher adEventDispatcher, List list) {
        this.query = requestRouter;
        this.context = context2;
        this.environment = adEventDispatcher;
        this.args = list;
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.Condition
    public final boolean matches(ValueField valueField) {
        return this.query.getChain().dispatch(valueField, this.context, this.environment, this.args);
    }
}
