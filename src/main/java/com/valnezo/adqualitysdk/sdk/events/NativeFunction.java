/*
 * Evaluates with a dispatcher, lead string, arguments and event bus.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public interface NativeFunction {
    Object evaluate(AdEventDispatcher ctrl, String leadData, List<Object> args, EventBus ctxt);
}
