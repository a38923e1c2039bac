// Stand-in for the Pangle ad SDK class AdStateProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.state;

public class AdStateProvider {
    public AdStateProvider() {
    }
    public com.bytedance.sdk.openadsdk.core.state.StateInfo getStateInfo() { return null; }
    public boolean isReady() { return false; }
}
