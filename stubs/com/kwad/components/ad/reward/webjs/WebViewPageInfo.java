// Stand-in for the Kuaishou ad SDK class WebViewPageInfo (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class WebViewPageInfo {
    public WebViewPageInfo() {
    }
}
