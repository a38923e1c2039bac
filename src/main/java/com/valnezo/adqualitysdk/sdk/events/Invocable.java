/*
 * Invokes a script with arguments and a BridgeContext, returning any object.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public interface Invocable {
    Object invoke(String script, List<Object> list, BridgeContext ctxt);
}
