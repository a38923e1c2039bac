// Stand-in for the Kuaishou ad SDK class BooleanQueryListener (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class BooleanQueryListener {
    public BooleanQueryListener() {
    }
    public void onQuery(com.kwad.components.core.webview.jshandler.BooleanQueryHandler handler, java.lang.String method) {}
}
