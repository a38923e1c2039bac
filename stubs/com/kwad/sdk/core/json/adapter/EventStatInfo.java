// Stand-in for the Kuaishou ad SDK class EventStatInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class EventStatInfo {
    public EventStatInfo() {
    }
}
