// Stand-in for the Pangle ad SDK class AsyncMethod (members from its callers).
package com.bytedance.sdk.component.bridge;

public class AsyncMethod<T0, T1> {
    public AsyncMethod() {
    }
    public void invoke(org.json.JSONObject params, com.bytedance.sdk.component.bridge.CallContext callContext) {}
    public void onTerminate() {}
    public static class Factory {
        public Factory() {
        }
        public com.bytedance.sdk.component.bridge.AsyncMethod create() { return null; }
    }
}
