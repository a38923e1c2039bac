// Stand-in for the Kuaishou ad SDK class BooleanQueryHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class BooleanQueryHandler {
    public BooleanQueryHandler() {
    }
    public BooleanQueryHandler(com.kwad.components.core.webview.jshandler.BooleanQueryListener listener) {
    }
    public void reply(boolean value) {}
}
