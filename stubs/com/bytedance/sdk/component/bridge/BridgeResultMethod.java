// Stand-in for the Pangle ad SDK class BridgeResultMethod (members from its callers).
package com.bytedance.sdk.component.bridge;

public class BridgeResultMethod<T0, T1> {
    public BridgeResultMethod() {
    }
    public org.json.JSONObject handle(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.CallContext p1) { return null; }
}
