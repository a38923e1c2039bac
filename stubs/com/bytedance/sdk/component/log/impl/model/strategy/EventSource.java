// Stand-in for the Pangle ad SDK class EventSource (members from its callers).
package com.bytedance.sdk.component.log.impl.model.strategy;

public class EventSource {
    public int interval;
    public int runTime;
    public EventSource() {
    }
    public static EventSource create(int p0, int p1) {
        EventSource source = new EventSource();
        source.interval = p0;
        source.runTime = p1;
        return source;
    }
}
