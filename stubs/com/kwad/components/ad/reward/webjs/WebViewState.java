// Stand-in for the Kuaishou ad SDK class WebViewState (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class WebViewState {
    public WebViewState() {
    }
}
