// Stand-in for the Pangle ad SDK class CallbackBinder (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class CallbackBinder {
    public CallbackBinder() {
    }
    public CallbackBinder(com.bytedance.sdk.openadsdk.core.cache.CallbackDispatcher.Callback2 callback) {
    }
}
