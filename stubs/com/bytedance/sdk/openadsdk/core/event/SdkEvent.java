// Stand-in for the Pangle ad SDK class SdkEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class SdkEvent extends org.json.JSONObject {
    public SdkEvent() {
    }
    public String getId() { return null; }
    public String getTag() { return null; }
    public boolean isHighPriority() { return false; }
}
