// Stand-in for the Kuaishou ad SDK class DataQueryListener (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DataQueryListener {
    public DataQueryListener() {
    }
    public void onQuery(com.kwad.components.core.webview.jshandler.DataQueryHandler handler, java.lang.String key) {}
}
