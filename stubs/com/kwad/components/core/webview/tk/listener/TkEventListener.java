// Stand-in for the Kuaishou ad SDK class TkEventListener (members from its callers).
package com.kwad.components.core.webview.tk.listener;

public class TkEventListener {
    public TkEventListener() {
    }
    public void onTkEvent(java.lang.String event) {}
}
