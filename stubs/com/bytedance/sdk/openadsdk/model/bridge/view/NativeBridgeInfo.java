// Stand-in for the Pangle ad SDK class NativeBridgeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.model.bridge.view;

public class NativeBridgeInfo {
    public NativeBridgeInfo() {
    }
}
