// Stand-in for the Pangle ad SDK class EventBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.event.builder;

public class EventBuilder {
    public EventBuilder() {
    }
    public Object setAdId(Object p0) { this.vAdId = p0; return null; }
    private Object vAdId;
}
