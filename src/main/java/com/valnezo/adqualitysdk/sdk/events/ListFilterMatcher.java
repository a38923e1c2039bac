/*
 * Is the same Condition adapter as FilterMatcher, and is the one BridgeInvoker.resolveAll hands to
 * the router: a ValueField matches when the router's chain dispatch, given the stored bus,
 * dispatcher and arguments, returns true.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class ListFilterMatcher implements Condition {
    private RequestRouter query;
    private EventBus context;
    private AdEventDispatcher environment;
    private List args;

    public ListFilterMatcher(RequestRouter requestRouter, EventBus context2, AdEventDispatcher adEventDispatcher, List list) {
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
