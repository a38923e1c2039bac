// Stand-in for the Kuaishou ad SDK class StatusResult (members from its callers).
// @gen
package com.kwad.components.core.webview.hybrid.handler;

public class StatusResult {
    public StatusResult() {
    }
}
