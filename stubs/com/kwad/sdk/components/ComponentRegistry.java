// Stand-in for the Kuaishou ad SDK class ComponentRegistry (members from its callers).
package com.kwad.sdk.components;

public class ComponentRegistry {
    public ComponentRegistry() {
    }
    public java.lang.Object registerJsHandler(com.kwad.components.core.webview.jshandler.VideoPlayCallback callback) { return null; }
    public void registerJsHandler(com.kwad.components.core.webview.tkbridge.TkRequestHandler handler) {}
    public void registerJsHandler(com.kwad.components.core.webview.tkbridge.WebActionDispatcher dispatcher) {}
}
