// Stand-in for the Kuaishou ad SDK class WebViewCode (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class WebViewCode {
    public WebViewCode() {
    }
}
