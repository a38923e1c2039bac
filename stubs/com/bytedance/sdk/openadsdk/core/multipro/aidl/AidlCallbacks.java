// Stand-in for the Pangle ad SDK class AidlCallbacks (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlCallbacks {
    public AidlCallbacks() {
    }
    public static class RemoteCallbackStub {
        public RemoteCallbackStub() {
        }
        public RemoteCallbackStub(Callback2 callback) {
        }
    }
}
