// Stand-in for the Kuaishou ad SDK class EventSender (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class EventSender {
    public EventSender() {
    }
}
