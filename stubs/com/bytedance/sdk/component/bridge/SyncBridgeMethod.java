// Stand-in for the Pangle JS bridge's synchronous bridge method.
package com.bytedance.sdk.component.bridge;

public abstract class SyncBridgeMethod<P, R> {
    public abstract R invoke(P params, CallContext context) throws Exception;
}
