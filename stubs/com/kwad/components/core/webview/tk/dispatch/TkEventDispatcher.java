// Stand-in for the Kuaishou ad SDK class TkEventDispatcher (members from its callers).
package com.kwad.components.core.webview.tk.dispatch;

public class TkEventDispatcher {
    public TkEventDispatcher() {
    }
    public void addListener(com.kwad.components.core.webview.tk.listener.TkEventListener listener) {}
    private static final com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher INSTANCE = new com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher();
    public static com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher getInstance() { return INSTANCE; }
    public void removeListener(com.kwad.components.core.webview.tk.listener.TkEventListener listener) {}
}
