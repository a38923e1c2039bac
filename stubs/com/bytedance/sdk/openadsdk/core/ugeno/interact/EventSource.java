// Stand-in for the Pangle ad SDK class EventSource (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

public class EventSource {
    public EventSource() {
    }
}
