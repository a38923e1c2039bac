/*
 * Base type for event rules: each subclass turns an event bus and a dispatcher into a Result2.
 */
package com.valnezo.adqualitysdk.sdk.events;

public abstract class Rule {

    public abstract Result2 process(final EventBus bus,final AdEventDispatcher dispatcher);
}
