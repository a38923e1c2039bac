// Stand-in for the Pangle ad SDK class CallbackBinder (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class CallbackBinder {
    public CallbackBinder() {
    }
    public CallbackBinder(Callback2 p0) {
    }
}
