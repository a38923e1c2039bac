// Stand-in for the Pangle ad SDK class EventSource (members from its callers).
package com.bytedance.sdk.component.log.impl.model.strategy;

public class EventSource {
    public int interval;
    public int runTime;
    public EventSource() {
    }
    public static EventSource create(int interval, int runTime) {
        EventSource source = new EventSource();
        source.interval = interval;
        source.runTime = runTime;
        return source;
    }
}
