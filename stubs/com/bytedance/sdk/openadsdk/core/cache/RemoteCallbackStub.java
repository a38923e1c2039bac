// Stand-in for the Pangle ad SDK class RemoteCallbackStub (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class RemoteCallbackStub {
    public RemoteCallbackStub() {
    }
    private Object callback;
    public RemoteCallbackStub(Object callback) {
        this.callback = callback;
    }
    public Object getCallback() { return callback; }
}
