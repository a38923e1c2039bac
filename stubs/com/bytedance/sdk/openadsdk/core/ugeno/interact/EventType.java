// Stand-in for the Pangle ad SDK class EventType (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

public class EventType {
    public EventType() {
    }
}
