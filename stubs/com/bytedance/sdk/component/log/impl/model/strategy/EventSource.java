// Stand-in for the Pangle ad SDK class EventSource (members from its callers).
package com.bytedance.sdk.component.log.impl.model.strategy;

public class EventSource {
    public EventSource() {
    }
    public static Object create(int p0, int p1) { return null; }
}
