// Stand-in for the Kuaishou ad SDK class WebContext (members from its callers).
package com.kwad.sdk.core.webview;

public class WebContext {
    public WebContext() {
    }
}
