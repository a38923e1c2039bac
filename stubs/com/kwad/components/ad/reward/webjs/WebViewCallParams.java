// Stand-in for the Kuaishou ad SDK class WebViewCallParams (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class WebViewCallParams {
    public WebViewCallParams() {
    }
}
