// Stand-in for the Pangle ad SDK class SlotInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class SlotInfo {
    public SlotInfo() {
    }
}
