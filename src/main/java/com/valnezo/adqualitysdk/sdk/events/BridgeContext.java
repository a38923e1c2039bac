/*
 * Callback that accepts a script string together with a list of argument objects.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public interface BridgeContext {
    void accept(String script, List<Object> list);
}
