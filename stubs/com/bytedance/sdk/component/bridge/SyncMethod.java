// Stand-in for the Pangle ad SDK class SyncMethod (members from its callers).
package com.bytedance.sdk.component.bridge;

public class SyncMethod<T0, T1> {
    public SyncMethod() {
    }
    public org.json.JSONObject invoke(org.json.JSONObject params, com.bytedance.sdk.component.bridge.CallContext callContext) { return null; }
}
