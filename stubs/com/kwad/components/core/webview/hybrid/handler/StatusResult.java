// Stand-in for the Kuaishou ad SDK class StatusResult (members from its callers).
package com.kwad.components.core.webview.hybrid.handler;

public class StatusResult {
    public StatusResult() {
    }
}
