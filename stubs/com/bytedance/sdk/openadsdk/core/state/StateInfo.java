// Stand-in for the Pangle ad SDK class StateInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.state;

public class StateInfo {
    public StateInfo() {
    }
    public Object getCode() { return null; }
}
