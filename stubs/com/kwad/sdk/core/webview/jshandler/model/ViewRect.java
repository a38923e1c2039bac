// Stand-in for the Kuaishou ad SDK class ViewRect (members from its callers).
package com.kwad.sdk.core.webview.jshandler.model;

public class ViewRect extends com.kwad.sdk.core.response.base.ParsableModel {
    public ViewRect() {
    }
}
