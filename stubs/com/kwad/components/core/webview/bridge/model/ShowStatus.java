// Stand-in for the Kuaishou ad SDK class ShowStatus (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class ShowStatus {
    public int status;
    public ShowStatus() {
    }
}
