// Stand-in for the Kuaishou ad SDK class OnDismissListener (members from its callers).
// @gen
package com.kwad.components.core.webview.jshandler;

public class OnDismissListener {
    public OnDismissListener() {
    }
}
