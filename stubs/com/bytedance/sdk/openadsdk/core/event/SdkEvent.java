// Stand-in for the Pangle ad SDK class SdkEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class SdkEvent {
    public SdkEvent() {
    }
    public Object getId() { return null; }
    public Object getTag() { return null; }
    public boolean isHighPriority() { return false; }
}
