// Stand-in for the Kuaishou ad SDK class EventSender (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class EventSender {
    public EventSender() {
    }
}
