// Stand-in for the Kuaishou ad SDK class DataQueryHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DataQueryHandler {
    public DataQueryHandler() {
    }
    public DataQueryHandler(com.kwad.components.core.webview.jshandler.DataQueryListener listener) {
    }
    public void sendData(java.lang.Object data) {}
}
