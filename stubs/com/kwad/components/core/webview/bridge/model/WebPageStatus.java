// Stand-in for the Kuaishou ad SDK class WebPageStatus (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebPageStatus {
    public int interactionType;
    public boolean isCloseable;
    public boolean isTipShown;
    public WebPageStatus() {
    }
}
