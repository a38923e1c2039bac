// Stand-in for the Kuaishou ad SDK class EventStatInfo (members from its callers).
package com.kwad.sdk.stats.event.model;

public class EventStatInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public EventStatInfo() {
    }
}
