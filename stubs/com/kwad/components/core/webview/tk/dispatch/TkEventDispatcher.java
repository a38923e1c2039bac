// Stand-in for the Kuaishou ad SDK class TkEventDispatcher (members from its callers).
package com.kwad.components.core.webview.tk.dispatch;

public class TkEventDispatcher {
    public TkEventDispatcher() {
    }
    public void addListener(com.kwad.components.core.webview.tk.listener.TkEventListener p0) {}
    public static com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher getInstance() { return null; }
    public void removeListener(com.kwad.components.core.webview.tk.listener.TkEventListener p0) {}
}
