// Stand-in for the Kuaishou ad SDK class EventSender (members from its callers).
package com.kwad.sdk.utils;

public class EventSender {
    public EventSender() {
    }
    public static long getLastPushActionTime() { return 0L; }
}
