// Stand-in for the Pangle ad SDK class Value (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class Value {
    public Value() {
    }
}
