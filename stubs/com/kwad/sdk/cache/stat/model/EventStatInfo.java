// Stand-in for the Kuaishou ad SDK class EventStatInfo (members from its callers).
package com.kwad.sdk.cache.stat.model;

public class EventStatInfo {
    public long eventTime;
    public int eventType;
    public EventStatInfo() {
    }
}
