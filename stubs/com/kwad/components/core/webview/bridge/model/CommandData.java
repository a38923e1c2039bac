// Stand-in for the Kuaishou ad SDK class CommandData (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class CommandData {
    public CommandData() {
    }
}
